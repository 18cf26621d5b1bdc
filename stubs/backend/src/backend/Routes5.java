package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for dashboards, reports and P&L (#88-#101) and task management
 * (#102-#104). FTL figures are summed from the stored adhoc trips; site / head-office expenses and the PTL, piece-
 * based (FIXED) and own-fleet lines from the stored finance entries; PTL counts from the stored pickup orders.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.BackendServer.get;
import static backend.BackendServer.post;
import static backend.Json.num;
import static backend.Json.of;
import static backend.Json.str;
import static backend.Routes.db;
import static backend.Routes.fail;
import static backend.Routes.now;
import static backend.Routes.ok;
import static backend.Routes.user;

final class Routes5 {

    private Routes5() {
    }

    static void register() {
        ftlReports();
        lineReports();
        tasks();
        Routes6.register();
    }

    /** [from, to] epoch millis of a period kind ("Weekly", "Monthly", "Quarterly", "Yearly"), back steps periods ago */
    static long[] period(String type, int back) {
        String t = type.toLowerCase();
        LocalDate today = LocalDate.now();
        LocalDate start, end;
        if (t.contains("week")) {
            start = today.minusDays(today.getDayOfWeek().getValue() - 1).minusWeeks(back);
            end = start.plusWeeks(1);
        } else if (t.contains("quarter")) {
            LocalDate q = today.withDayOfMonth(1).minusMonths((today.getMonthValue() - 1) % 3);
            start = q.minusMonths(3L * back);
            end = start.plusMonths(3);
        } else if (t.contains("year")) {
            start = today.withDayOfYear(1).minusYears(back);
            end = start.plusYears(1);
        } else {
            start = today.withDayOfMonth(1).minusMonths(back);
            end = start.plusMonths(1);
        }
        ZoneId z = ZoneId.systemDefault();
        return new long[]{start.atStartOfDay(z).toInstant().toEpochMilli(), end.atStartOfDay(z).toInstant().toEpochMilli() - 1};
    }

    static String periodLabel(String type, long[] p) {
        String t = type.toLowerCase();
        if (t.contains("week")) return Json.format(p[0], "dd MMM");
        if (t.contains("year")) return Json.format(p[0], "yyyy");
        return Json.format(p[0], "MMM yyyy");
    }

    static boolean within(long at, long from, long to) {
        return at >= from && at <= to;
    }

    // ---------------------------------------------------------------- FTL (#88-#92)

    /** FTL figures of the trips (and FTL finance entries) that pass the filter, between from and to (inclusive days) */
    static JsonObject ftlFigures(long from, long to, Predicate<JsonObject> trip, Predicate<JsonObject> entry) {
        double billing = 0, payment = 0, exp = 0, expClient = 0, expVendor = 0, site = 0, ho = 0;
        for (JsonObject t : db().all("adhocTrips")) {
            if (!within(num(t, "tripDate"), from, to) || !trip.test(t)) continue;
            billing += Json.dbl(t, "vendorTripFare");
            payment += Json.dbl(t, "vehicleOwnerTripFare");
            for (JsonElement e : Json.arr(t, "expenses")) exp += Json.dbl(e.getAsJsonObject(), "amount");
            expClient += Json.dbl(t, "isClientBillableAmount");
            expVendor += Json.dbl(t, "vendorBillableAmount");
        }
        for (JsonObject e : db().where("financeEntries", "line", "FTL")) {
            if (!within(num(e, "date"), from, to) || !entry.test(e)) continue;
            if (str(e, "kind").equals("SITE_EXPENSE")) site += Json.dbl(e, "amount");
            if (str(e, "kind").equals("HO_EXPENSE")) ho += Json.dbl(e, "amount");
        }
        return of("billing", Math.round(billing), "payment", Math.round(payment), "tripExpenses", Math.round(exp),
                "tripExpensesClient", Math.round(expClient), "tripExpensesVendor", Math.round(expVendor),
                "siteExpenses", Math.round(site), "hoExpenses", Math.round(ho));
    }

    static long[] range(BackendServer.Req r, String fromKey, String toKey) {
        long f = Json.millis(r.str(fromKey)), t = Json.millis(r.str(toKey));
        if (f < 0) f = 0;
        else f = Json.day(f).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (t < 0) t = Long.MAX_VALUE;
        else t = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(t), ZoneId.systemDefault()).plusDays(1)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
        return new long[]{f, t};
    }

    static String branchOfTrip(JsonObject t) {
        return str(db().byId("branches", num(user(num(t, "userId")), "branchId")), "branchName");
    }

    private static void ftlReports() {
        // #88 FTL totals for the days
        get("mobile_ftl/v2/get_ftl_dashboard_report", r -> {
            long[] p = range(r, "fromDate", "toDate");
            return ok(ftlFigures(p[0], p[1], t -> true, e -> true));
        });
        // #89 / #94 the same per branch
        BackendServer.Handler branchWise = r -> {
            long[] p = range(r, "fromDate", "toDate");
            JsonArray out = new JsonArray();
            for (JsonObject b : db().all("branches")) {
                String name = str(b, "branchName");
                out.add(of("branchName", name, "report", ftlFigures(p[0], p[1], t -> branchOfTrip(t).equals(name),
                        e -> num(e, "branchId") == num(b, "id"))));
            }
            return ok(out);
        };
        get("mobile_ftl/v1/get_ftl_branch_wise_report", branchWise);
        get("mobile_ftl/v1/get_piece_base_branch_wise_report", r -> {
            long[] p = range(r, "fromDate", "toDate");
            JsonArray out = new JsonArray();
            for (JsonObject b : db().all("branches")) {
                out.add(of("branchName", str(b, "branchName"), "report",
                        lineFigures("FIXED", p[0], p[1], e -> num(e, "branchId") == num(b, "id") && ofType(e, r.str("type")))));
            }
            return ok(out);
        });
        // #90 this period against the one before
        get("mobile_ftl/v1/get_ftl_performance_report", r -> {
            String type = r.str("typePerformance");
            long[] cur = period(type, 0), last = period(type, 1);
            JsonObject c = ftlFigures(cur[0], cur[1], t -> true, e -> true), l = ftlFigures(last[0], last[1], t -> true, e -> true);
            long cp = profit(c), lp = profit(l);
            return ok(of("type", type, "currentBilling", num(c, "billing"), "lastBilling", num(l, "billing"),
                    "currentPayment", num(c, "payment"), "lastPayment", num(l, "payment"),
                    "currentProfit", Math.max(cp, 0), "lastProfit", Math.max(lp, 0),
                    "currentLoss", Math.max(-cp, 0), "lastLoss", Math.max(-lp, 0)));
        });
        // #91 profit of the last six periods (oldest last; the app reverses)
        get("mobile_ftl/v1/get_ftl_profit_performance_report", r -> {
            String type = r.str("typeProfitPerformance");
            JsonObject values = new JsonObject();
            for (int i = 0; i < 6; i++) {
                long[] p = period(type, i);
                values.addProperty(periodLabel(type, p), profit(ftlFigures(p[0], p[1], t -> true, e -> true)));
            }
            return ok(of("type", type, "values", values));
        });
        // #92 per employee, this period against the one before
        get("mobile_ftl/v1/get_ftl_employee_wise_report", r -> {
            String type = r.str("typeReport");
            long[] cur = period(type, 0), last = period(type, 1);
            JsonArray out = new JsonArray();
            Set<Long> users = new LinkedHashSet<>();
            for (JsonObject t : db().all("adhocTrips")) users.add(num(t, "userId"));
            for (long uid : users) {
                JsonObject c = ftlFigures(cur[0], cur[1], t -> num(t, "userId") == uid, e -> false);
                JsonObject l = ftlFigures(last[0], last[1], t -> num(t, "userId") == uid, e -> false);
                long cpl = num(c, "billing") - num(c, "payment"), lpl = num(l, "billing") - num(l, "payment");
                out.add(of("employeeName", str(user(uid), "name"), "report", of(
                        "totalClientBillingCurrent", num(c, "billing"), "totalVendorBillingCurrent", num(c, "payment"),
                        "proffitAndLossCurrent", cpl, "totalClientBillingPrevious", num(l, "billing"),
                        "totalVendorBillingPrevious", num(l, "payment"), "proffitAndLossPrevious", lpl,
                        "profitAndLossPercentage", lpl == 0 ? "0" : String.valueOf(Routes2.round2((cpl - lpl) * 100.0 / Math.abs(lpl))))));
            }
            return ok(out);
        });
    }

    static long profit(JsonObject f) {
        return num(f, "billing") - num(f, "payment") - num(f, "tripExpenses") - num(f, "siteExpenses") - num(f, "hoExpenses");
    }

    // ---------------------------------------------------------------- PTL / FIXED / own fleet (#93-#101)

    static JsonObject lineFigures(String line, long from, long to, Predicate<JsonObject> filter) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject e : db().where("financeEntries", "line", line)) {
            if (!within(num(e, "date"), from, to) || !filter.test(e)) continue;
            sums.merge(str(e, "kind"), Json.dbl(e, "amount"), Double::sum);
        }
        return of("billing", sums.getOrDefault("BILLING", 0.0), "payment", sums.getOrDefault("PAYMENT", 0.0),
                "tripExpenses", sums.getOrDefault("TRIP_EXPENSE_CLIENT", 0.0) + sums.getOrDefault("TRIP_EXPENSE_VENDOR", 0.0),
                "tripExpensesClient", sums.getOrDefault("TRIP_EXPENSE_CLIENT", 0.0),
                "tripExpensesVendor", sums.getOrDefault("TRIP_EXPENSE_VENDOR", 0.0),
                "siteExpenses", sums.getOrDefault("SITE_EXPENSE", 0.0), "hoExpenses", sums.getOrDefault("HO_EXPENSE", 0.0),
                "salary", sums.getOrDefault("SALARY", 0.0), "convence", sums.getOrDefault("CONVEYANCE", 0.0),
                "otherExpenses", sums.getOrDefault("OTHER", 0.0));
    }

    /** the P&L fields of PNLOverviewActivity: billing, payments, expenses, profitNloss, percentage */
    static JsonObject pnl(JsonObject f) {
        double billing = Json.dbl(f, "billing");
        double payments = Json.dbl(f, "payment");
        double costs = payments + Json.dbl(f, "tripExpenses") + Json.dbl(f, "siteExpenses") + Json.dbl(f, "hoExpenses")
                + Json.dbl(f, "salary") + Json.dbl(f, "convence") + Json.dbl(f, "otherExpenses");
        double pl = billing - costs;
        return of("billing", billing, "payments", payments, "siteExpenses", Json.dbl(f, "siteExpenses"),
                "hoExpenses", Json.dbl(f, "hoExpenses"), "profitNloss", Routes2.round2(pl),
                "percentage", billing == 0 ? 0.0 : Routes2.round2(pl * 100 / billing));
    }

    /** P&L of a line, grouped by outer key (branch / employee) and, inside, by client */
    static JsonObject pnlTree(String line, long from, long to, String outerKey, String outerName, String listName,
                              String innerList, Function<JsonObject, JsonObject> outerExtra) {
        JsonObject top = pnl(lineFigures(line, from, to, e -> true));
        JsonArray outer = new JsonArray();
        Map<Long, JsonObject> firstOf = new LinkedHashMap<>();
        for (JsonObject e : db().where("financeEntries", "line", line)) firstOf.putIfAbsent(num(e, outerKey), e);
        for (Map.Entry<Long, JsonObject> o : firstOf.entrySet()) {
            JsonObject item = pnl(lineFigures(line, from, to, e -> num(e, outerKey) == o.getKey()));
            item.addProperty(outerName, str(o.getValue(), outerName));
            Json.copyInto(item, outerExtra.apply(o.getValue()));
            Map<Long, JsonObject> clients = new LinkedHashMap<>();
            for (JsonObject e : db().where("financeEntries", "line", line)) {
                if (num(e, outerKey) == o.getKey() && num(e, "clientId") > 0) clients.putIfAbsent(num(e, "clientId"), e);
            }
            JsonArray inner = new JsonArray();
            for (Map.Entry<Long, JsonObject> c : clients.entrySet()) {
                JsonObject ci = pnl(lineFigures(line, from, to, e -> num(e, outerKey) == o.getKey() && num(e, "clientId") == c.getKey()));
                ci.addProperty("clientName", str(c.getValue(), "clientName"));
                ci.addProperty("clientId", c.getKey());
                ci.addProperty("parentBranchId", num(c.getValue(), "branchId"));
                ci.addProperty("branchId", num(c.getValue(), "branchId"));
                inner.add(ci);
            }
            item.add(innerList, inner);
            outer.add(item);
        }
        top.add(listName, outer);
        return top;
    }

    private static void lineReports() {
        // #93 piece-based (FIXED) dashboard, #96 PTL dashboard (counts from the pickup orders)
        get("mobile_ftl/v1/get_piece_base_dashboard_report", r -> {
            long[] p = range(r, "fromDate", "toDate");
            return ok(ptlDashboard("FIXED", p, r.str("type"), b -> true));
        });
        // isBranchWise=true: one {branch, reports} per branch
        get("sp3_v1_web/v1/ptl/dashboard", r -> {
            long[] p = range(r, "fromDate", "toDate");
            if (!r.str("isBranchWise").equals("true")) return ok(ptlDashboard("PTL", p, "", b -> true));
            JsonArray out = new JsonArray();
            for (JsonObject b : db().all("branches")) {
                out.add(of("branch", of("id", num(b, "id"), "branchName", str(b, "branchName")),
                        "reports", ptlDashboard("PTL", p, "", id -> id == num(b, "id"))));
            }
            return ok(out);
        });
        // #95 piece-based, per employee and client
        get("mobile_ftl/v1/get_piece_base_employee_with_clients_report", r -> {
            long[] p = range(r, "fromDate", "toDate");
            JsonObject tree = pnlTree("FIXED", p[0], p[1], "employeeId", "employeeName", "list", "clients",
                    e -> of("empId", num(e, "employeeId")));
            JsonArray out = new JsonArray();
            for (JsonElement emp : Json.arr(tree, "list")) {
                JsonObject eo = emp.getAsJsonObject();
                JsonArray clients = new JsonArray();
                for (JsonElement c : Json.arr(eo, "clients")) {
                    JsonObject co = c.getAsJsonObject();
                    JsonObject f = lineFigures("FIXED", p[0], p[1],
                            e -> num(e, "employeeId") == num(eo, "empId") && num(e, "clientId") == num(co, "clientId")
                                    && ofType(e, r.str("type")));
                    clients.add(of("clientName", str(co, "clientName"), "billing", Json.dbl(f, "billing"),
                            "payments", Json.dbl(f, "payment"), "salary", Json.dbl(f, "salary"), "convence", Json.dbl(f, "convence"),
                            "otherExpenses", Json.dbl(f, "otherExpenses"),
                            "basicDifference", Json.dbl(f, "billing") - Json.dbl(f, "salary")));
                }
                out.add(of("employeeName", str(eo, "employeeName"), "clients", clients));
            }
            return ok(out);
        });
        // #97-#100 P&L overview of each line
        get("mobile/v1/get_branch_with_clients_report_mobile", r -> {
            long[] p = range(r, "fromDate", "toDate");
            return ok(pnlTree("PTL", p[0], p[1], "branchId", "branchName", "branchDashboardDTOList", "clientDashboardDTOList",
                    e -> of("branchId", num(e, "branchId"))));
        });
        get("mobile_ftl/v1/get_ftl_employee_with_clients_report_mobile", r -> {
            long[] p = range(r, "fromDate", "toDate");
            return ok(pnlTree("FTL", p[0], p[1], "employeeId", "employeeName", "employeeWithClientsReportDTOS", "clients",
                    e -> of("branchId", num(e, "branchId"), "empId", num(e, "employeeId"))));
        });
        get("mobile_ftl/v1/get_piece_base_employee_with_clients_report_mobile", r -> {
            long[] p = range(r, "fromDate", "toDate");
            return ok(pnlTree("FIXED", p[0], p[1], "employeeId", "employeeName", "employeeWithClientsReportDTOS", "clients",
                    e -> of("branchId", num(e, "branchId"), "empId", num(e, "employeeId"))));
        });
        get("web/v1/getAllOwnVehiclesIncome/mobile", r -> {
            long[] p = range(r, "fromDate", "toDate");
            JsonObject tree = pnlTree("OWN_FLEET", p[0], p[1], "branchId", "branchName", "branches", "clients", e -> new JsonObject());
            JsonArray clients = new JsonArray();
            for (JsonElement b : Json.arr(tree, "branches")) {
                for (JsonElement c : Json.arr(b.getAsJsonObject(), "clients")) clients.add(c);
            }
            tree.remove("branches");
            tree.add("clientDashboardDTOList", clients);
            return ok(tree);
        });
        // #101 the transactions behind a P&L figure
        BackendServer.Handler tx = r -> {
            String line = r.path.contains("ftl_employee") ? "FTL" : r.path.contains("piece_base") ? "FIXED"
                    : r.path.contains("OwnVehicles") ? "OWN_FLEET" : "PTL";
            long[] p = range(r, "dateFrom", "dateTo");
            double credit = 0, debit = 0;
            JsonArray list = new JsonArray();
            for (JsonObject e : db().where("financeEntries", "line", line)) {
                if (!within(num(e, "date"), p[0], p[1])) continue;
                if (!r.str("branchId").isEmpty() && num(e, "branchId") != r.num("branchId")) continue;
                if (!r.str("clientId").isEmpty() && num(e, "clientId") != r.num("clientId")) continue;
                // a PTL branch card sends its branch id as employeeId
                if (!r.str("employeeId").isEmpty() && num(e, line.equals("PTL") ? "branchId" : "employeeId") != r.num("employeeId")) continue;
                if (!r.str("vehicleNumber").isEmpty() && !str(e, "vehicleNumber").equals(r.str("vehicleNumber"))) continue;
                String type = r.str("type");
                if (!type.isEmpty() && !type.equalsIgnoreCase("all") && !str(e, "recordType").equalsIgnoreCase(type)
                        && !str(e, "usedIn").equalsIgnoreCase(type)) continue;
                boolean isCredit = str(e, "kind").equals("BILLING");
                if (isCredit) credit += Json.dbl(e, "amount");
                else debit += Json.dbl(e, "amount");
                list.add(of("name", str(e, "name"), "amount", Json.dbl(e, "amount"), "recordType", str(e, "recordType"),
                        "transactionDate", num(e, "date"), "transactionType", isCredit ? "CREDITED" : "DEBITED",
                        "usedIn", str(e, "usedIn"), "vehicleNumber", str(e, "vehicleNumber")));
            }
            return ok(of("totalCredit", credit, "totalDebit", debit, "totalPAndLAmount", Routes2.round2(credit - debit),
                    "mobileTransactionDTOList", list));
        };
        post("mobile/v1/get_branch_with_clients_transaction_mobile", tx);
        post("mobile_ftl/v1/get_ftl_employee_with_clients_transactions_mobile", tx);
        post("mobile_ftl/v1/get_piece_base_employee_with_clients_transaction_mobile", tx);
        post("web/v1/getAllOwnVehiclesIncomeTransactions/mobile", tx);
    }

    /** type "all" (or none) takes every entry; another takes the entries of that record type or use */
    static boolean ofType(JsonObject e, String type) {
        return type.isEmpty() || type.equalsIgnoreCase("all") || str(e, "recordType").equalsIgnoreCase(type) || str(e, "usedIn").equalsIgnoreCase(type);
    }

    /** type as ofType takes it; branch filters entries and orders by branch id */
    static JsonObject ptlDashboard(String line, long[] p, String type, java.util.function.LongPredicate branch) {
        JsonObject f = lineFigures(line, p[0], p[1], e -> branch.test(num(e, "branchId")) && ofType(e, type));
        int generated = 0, done = 0, delivered = 0, transit = 0, dockets = 0;
        double weight = 0, clientBill = 0, vendorBill = 0;
        Set<String> clients = new LinkedHashSet<>();
        for (JsonObject o : db().all("ptlOrders")) {
            if (!within(num(o, "createdAt"), p[0], p[1]) || !branch.test(num(o, "branchId"))) continue;
            generated++;
            String st = str(o, "status");
            if (!st.equals("SCHEDULED")) done++;
            if (st.equals("DELIVERED")) delivered++;
            if (st.equals("IN_TRANSIT")) transit++;
            clients.add(str(o, "clientCode"));
            weight += Json.dbl(o, "toalActualWeight");
            for (JsonElement d : Json.arr(o, "dockets")) {
                dockets++;
                clientBill += Json.dbl(d.getAsJsonObject(), "clientAmount");
                vendorBill += Json.dbl(d.getAsJsonObject(), "vendorAmount");
            }
        }
        JsonObject out = of("pickupGenerated", generated, "pickupDone", done, "totalDelivered", delivered,
                "totalInTransit", transit, "totalDocket", dockets, "totalWeightBooked", weight,
                "totalUniqueClient", clients.size(), "totalClientBill", clientBill, "totalVendorBill", vendorBill);
        Json.copyInto(out, Json.pick(f, "billing", "payment", "tripExpenses", "tripExpensesClient", "tripExpensesVendor",
                "siteExpenses", "hoExpenses"));
        out.addProperty("aproxProffitAndLoss", Routes2.round2(Json.dbl(pnl(f), "profitNloss")));
        return out;
    }

    // ---------------------------------------------------------------- task management (#102-#104)

    static JsonObject taskView(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.add("statusDTO", of("name", str(t, "status")));
        v.addProperty("name", str(t, "name"));
        // the task's people are named by their LTL id (the user's ftlUserId), as the app sends userId
        v.addProperty("taskDoneByName", str(Routes7.ltlUser(num(t, "taskDoneById")), "name"));
        v.addProperty("taskCheckByName", str(Routes7.ltlUser(num(t, "taskCheckById")), "name"));
        return v;
    }

    /** whether the task was reported done or not done */
    static boolean answered(JsonObject t) {
        return num(t, "doneAt") > 0 || num(t, "notDoneAt") > 0;
    }

    private static void tasks() {
        post("task_management/v1/get_all", r -> {
            List<JsonObject> found = db().where("tasks", t -> r.num("baseBranchId") <= 0 || num(t, "baseBranchId") == r.num("baseBranchId"));
            long size = r.num("pageSize") > 0 ? r.num("pageSize") : found.size();
            long page = Math.max(1, r.num("pageNo")) - 1; // pages count from 1
            JsonArray out = new JsonArray();
            for (int i = (int) (page * size); i < found.size() && out.size() < size; i++) out.add(taskView(found.get(i)));
            return ok(of("data", out, "totalElements", found.size(),
                    "totalPages", size == 0 ? 0 : (found.size() + size - 1) / size));
        });
        post("task_management/v1/done_task", r -> {
            JsonObject t = db().byId("tasks", r.num("id"));
            if (t == null) return fail(404, "Task not found");
            if (answered(t)) return fail(400, "Task already done");
            // taskDoneByUser false: the user reports the task not done
            boolean done = Json.bool(r.body, "taskDoneByUser");
            t.addProperty("doneTask", done);
            t.addProperty(done ? "doneAt" : "notDoneAt", now());
            t.addProperty("doneRemarks", r.str("doneRemarks"));
            t.addProperty("taskDoneById", r.num("userId"));
            // the app reads notDoneAt of a Pending task only, so a task reported not done stays Pending
            t.addProperty("status", done ? "Partially Completed" : "Pending");
            return ok("Task marked done", taskView(t));
        });
        post("task_management/v1/check_task", r -> {
            JsonObject t = db().byId("tasks", r.num("id"));
            if (t == null) return fail(404, "Task not found");
            if (!answered(t)) return fail(400, "Task is not done yet");
            t.addProperty("checkTask", true);
            t.addProperty("checkAt", now());
            t.addProperty("checkRemarks", r.str("checkRemarks"));
            t.addProperty("taskCheckById", r.num("userId"));
            t.addProperty("status", "Completed");
            return ok("Task checked", taskView(t));
        });
    }
}
