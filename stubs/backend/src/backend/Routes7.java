package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for expense requests and fleet (vehicle) expenses with their
 * lookup lists (#49-#59) and PTL docket charge expenses (#60-#63). Numbers as in ../shared/endpoints.md.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.get;
import static backend.BackendServer.post;
import static backend.Json.num;
import static backend.Json.of;
import static backend.Json.str;
import static backend.Routes.db;
import static backend.Routes.fail;
import static backend.Routes.list;
import static backend.Routes.now;
import static backend.Routes.ok;

final class Routes7 {

    private Routes7() {
    }

    static void register() {
        expenseRequests();
        lookups();
        docketCharges();
    }

    /** the user whose "ltlId" (ftlUserId) is given */
    static JsonObject ltlUser(long ltlId) {
        return db().first("users", "ftlUserId", ltlId);
    }

    static JsonObject page(List<JsonObject> items) {
        return of("data", list(items), "numberOfElements", items.size(), "totalElements", items.size(), "totalPages", 1);
    }

    static JsonObject expenseRequestView(JsonObject e) {
        JsonObject v = e.deepCopy();
        String status = str(e, "status");
        v.add("statusDTO", of("name", status));
        JsonObject cat = db().byId("expenseCategories", num(e, "expenseCategoryId"));
        if (cat != null) {
            v.add("expenseCategoryDTO", Json.pick(cat, "id", "name", "type"));
            v.addProperty("expenseName", str(cat, "name"));
        }
        if (!e.has("userName") || str(e, "userName").isEmpty()) v.add("userName", com.google.gson.JsonNull.INSTANCE);
        return v;
    }

    private static void expenseRequests() {
        // #49 the expense requests made by a user between two days
        post("expense_request/v1/get_all", r -> {
            List<JsonObject> found = db().where("expenseRequests", e -> num(e, "createdBy") == r.num("createdBy")
                    && Json.inDays(num(e, "expenseDate"), r.str("startDate"), r.str("endDate")));
            found.sort(Comparator.comparingLong((JsonObject e) -> num(e, "expenseDate")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject e : found) out.add(expenseRequestView(e));
            return ok(of("data", out, "numberOfElements", out.size(), "totalElements", out.size(), "totalPages", 1));
        });
        // #50 own-fleet vehicle expenses between two days
        post("vehicle_expense/v1/get_all/expense", r -> {
            List<JsonObject> found = db().where("vehicleExpenses", e -> (r.num("userId") <= 0 || num(e, "userId") == r.num("userId"))
                    && Json.inDays(num(e, "expenseDate"), r.str("startDate"), r.str("endDate")));
            found.sort(Comparator.comparingLong((JsonObject e) -> num(e, "expenseDate")).reversed());
            return ok(page(found));
        });
        // #51 a new expense request (multipart, bill photo)
        post("expense_request/v2/create", r -> {
            double cost = Json.toDouble(r.str("cost"));
            if (cost <= 0) return fail(400, "Amount must be greater than 0");
            if (db().byId("expenseCategories", r.num("expenseCategoryId")) == null) return fail(400, "Unknown expense category");
            List<String> urls = Routes2.storeFiles(r);
            long date = Json.millis(r.str("expenseDateLong"));
            JsonObject e = of("cost", cost, "remarks", r.str("remarks"), "expenseDate", date > 0 ? date : now(),
                    "expenseCategoryId", r.num("expenseCategoryId"), "branchId", r.num("branchId"), "branchName", r.str("branchName"),
                    "platformType", r.str("platformType"), "expenseType", r.str("expenseType"), "createdBy", r.num("createdBy"),
                    "status", "Pending", "expenseImageUrl", urls.isEmpty() ? "" : urls.get(0), "createdAt", now());
            if (r.has("vehicleId")) {
                e.addProperty("vehicleId", r.num("vehicleId"));
                e.addProperty("vehicleNumber", r.str("vehicleNumber"));
            }
            if (r.has("userId")) {
                e.addProperty("userId", r.num("userId"));
                e.addProperty("userName", r.str("userName"));
            }
            if (r.has("clientBillingAmount")) e.addProperty("clientBillingAmount", Json.toDouble(r.str("clientBillingAmount")));
            return ok("Expense request created successfully", expenseRequestView(db().insert("expenseRequests", e)));
        });
        // #52 a vehicle expense
        post("vehicle_expense/v1/create/expense", r -> {
            double amount = Json.toDouble(r.str("amount"));
            if (amount <= 0) return fail(400, "Amount must be greater than 0");
            JsonObject v = db().byId("ownVehicles", r.num("vehicleId"));
            if (v == null) return fail(404, "Vehicle not found");
            long date = Json.millis(r.str("expenseDate"));
            JsonObject e = db().insert("vehicleExpenses", of("amount", amount, "remarks", r.str("remarks"),
                    "vehicleId", num(v, "id"), "vehicleNumber", str(v, "vehicleNo"), "expenseCategoryId", r.num("expenseCategoryId"),
                    "platformType", r.str("platformType"), "expenseDate", date > 0 ? date : now(), "userId", r.num("userId")));
            return ok("Vehicle expense saved successfully", e);
        });
    }

    private static void lookups() {
        // #53 expense categories (as a list, and as a page with the own vehicles and their category)
        get("v1/fleet/fetchExpenseCategoryWeb", r -> ok(list(db().all("expenseCategories"))));
        get("expenses_category_controller/v1/get_all", r -> {
            JsonArray vehicles = new JsonArray();
            for (JsonObject v : db().all("ownVehicles")) {
                vehicles.add(of("id", num(v, "id"), "vehicleNumber", str(v, "vehicleNo"), "categoryId", num(v, "categoryId")));
            }
            JsonObject res = ok(page(db().all("expenseCategories")));
            res.add("expenseCategoryList", vehicles);
            return res;
        });
        // #54 own vehicles
        get("web/v1/getAllOwnVehicles", r -> ok(list(db().all("ownVehicles"))));
        get("web/v1/getAllPtlOwnVehicles", r -> ok(list(db().where("ownVehicles", v -> str(v, "usedIn").contains("PTL")))));
        // #55 / #56 branches
        get("v1/core/branchList", r -> {
            boolean ho = Boolean.parseBoolean(r.str("isHoBranch"));
            JsonArray out = new JsonArray();
            for (JsonObject b : db().where("branches", b -> Json.bool(b, "isHoBranch") == ho)) {
                // a row's "branch" is read as an object with a name: the branch it reports to
                JsonObject v = b.deepCopy();
                JsonObject parent = db().byId("branches", num(b, "parentBranchId"));
                v.add("branch", of("id", num(b, "parentBranchId"), "name", parent == null ? "" : str(parent, "branchName")));
                out.add(v);
            }
            return ok(out);
        });
        post("web/get/all/branch", r -> ok(list(db().all("branches"))));
        // #57 / #58 employees of a branch
        get("v1/core/userList/{branchId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : db().where("users", "branchId", Json.toLong(r.group(0)))) {
                out.add(of("id", num(u, "id"), "name", str(u, "name"), "number", str(u, "contactNo"),
                        "linkedWithUser", true, "vehicleRequired", false));
            }
            return ok(out);
        });
        post("v3_common-web/v2/get/employee/by/branch", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : db().where("users", "branchId", r.num("id"))) out.add(Json.pick(u, "id", "name"));
            return of("status", "ok", "data", out);
        });
        // #59 the clients of a billing type, with their branch
        get("v1/core/fetchVendorList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db().all("clients")) {
                JsonObject b = db().byId("branches", num(user(num(c, "userId")), "branchId"));
                out.add(of("id", num(c, "id"), "name", str(c, "name"), "type", r.str("type"),
                        "branch", of("id", num(b, "id"), "name", str(b, "branchName"))));
            }
            return ok(out);
        });
    }

    static JsonObject user(long id) {
        return Routes.user(id);
    }

    // ---------------------------------------------------------------- PTL docket charges (#60-#63)

    static JsonObject chargeView(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject master = db().byId("agreementCharges", num(c, "agreementChargeMasterId"));
        v.add("agreementChargeMaster", of("id", num(master, "id"), "name", str(master, "expenseName")));
        v.addProperty("userName", str(ltlUser(num(c, "userId")), "name"));
        // the list reads the day as epoch milliseconds, whatever form the app saved it in
        v.addProperty("date", Json.millis(str(c, "date")));
        return v;
    }

    private static void docketCharges() {
        // #60 docket charge breakups; an approver (manager) sees everyone's
        post("agreement/v1/get/docket/client/vendor/charge/breakup", r -> {
            JsonObject u = ltlUser(r.num("userId"));
            boolean approver = u != null && str(u, "role").equals("MANAGER");
            JsonArray out = new JsonArray();
            for (JsonObject c : db().all("docketCharges")) {
                if (!approver && num(c, "userId") != r.num("userId")) continue;
                if (!Json.inDays(Json.millis(str(c, "date")), r.str("fromDate"), r.str("endDate"))) continue;
                out.add(chargeView(c));
            }
            return ok(of("isApprover", approver, "respList", out));
        });
        // #61 approve / reject one
        post("agreement/v1/update/status/docket/client/vendor/charge/breakup", r -> {
            JsonObject c = db().byId("docketCharges", r.num("id"));
            if (c == null) return fail(404, "Charge not found");
            // the app sends 0 to approve and 2 to reject
            String st = r.str("status").equals("0") ? "APPROVED" : r.str("status").equals("2") ? "REJECTED" : r.str("status").toUpperCase();
            if (!st.equals("APPROVED") && !st.equals("REJECTED")) return fail(400, "Unknown status");
            if (!str(c, "status").equals("PENDING")) return fail(400, "Charge already " + str(c, "status").toLowerCase());
            c.addProperty("status", st);
            c.addProperty("approverRemarks", r.str("approverRemarks"));
            return ok("Status updated", chargeView(c));
        });
        // #62 the charge heads a docket expense can use
        post("agreement/v1/get/agreement/charge/for/docket/expense", r -> ok(list(db().all("agreementCharges"))));
        // #63 a new docket charge
        post("agreement/v2/save/docket/charge/breakup", r -> {
            if (db().byId("agreementCharges", r.num("agreementChargeMasterId")) == null) return fail(400, "Unknown charge");
            if (r.str("referenceNumber").trim().isEmpty()) return fail(400, "Docket number is required");
            JsonObject d = Routes6.docket(r.str("referenceNumber").trim());
            JsonObject c = db().insert("docketCharges", of("agreementChargeMasterId", r.num("agreementChargeMasterId"),
                    "referenceNumber", r.str("referenceNumber").trim(), "docketId", d == null ? 0 : num(d, "docketId"),
                    "clientAmount", Json.toDouble(r.str("clientAmount")), "vendorAmount", Json.toDouble(r.str("vendorAmount")),
                    "remarks", r.str("remarks"), "userId", r.num("userId"), "date", r.str("date"), "status", "PENDING",
                    "approverRemarks", ""));
            return ok("Docket expense saved successfully", chargeView(c));
        });
    }
}
