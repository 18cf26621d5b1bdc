package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for meetings (#38-#40), user expenses (#45-#48) and
 * reminders / daily reports (#143-#146). Numbers as in ../shared/endpoints.md.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

final class Routes3 {

    private Routes3() {
    }

    static void register() {
        meetings();
        expenses();
        reminders();
        Routes4.register();
    }

    /** the URLs of a list the app sends as JSON array or as the text of a Java list ("[a, b]") */
    static List<String> urls(BackendServer.Req r, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.getAsString().isEmpty()) out.add(x.getAsString());
        } else {
            for (String s : r.str(key).replaceAll("[\\[\\]\"]", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    // ---------------------------------------------------------------- meetings (#38-#40)

    static JsonObject meetingView(JsonObject m) {
        JsonObject v = Json.pick(m, "id", "mode", "contactPerson", "contactPersonNo", "reason", "createDate", "createTime",
                "remarks", "conclusion", "visitPlace", "isActive", "latLong", "address", "startAddress", "createdDateTime",
                "meetingOnDateTime", "meetingOffDateTime", "jsonData", "meetingMasterJson", "visitingCardUrl");
        JsonObject u = user(num(m, "userId"));
        v.addProperty("usersId", num(m, "userId"));
        v.addProperty("userName", str(u, "name"));
        v.addProperty("empCode", str(u, "empCode"));
        v.addProperty("communicationId", num(m, "id"));
        long on = num(m, "meetingOnDateTime"), off = num(m, "meetingOffDateTime");
        v.addProperty("meetingDuration", on > 0 && off >= on ? (off - on) / 60000 + " min" : "");
        JsonObject c = db().byId("clients", num(m, "clientId"));
        if (c != null) {
            v.addProperty("clientName", str(c, "name"));
            v.addProperty("clientType", str(c, "type"));
            JsonObject st = db().byId("clientStatuses", num(c, "clientCurrentStatusId"));
            if (st != null) v.add("clientCurrentStatus", Json.pick(st, "id", "statusName"));
            JsonObject b = Routes.branchOf(c, num(m, "clientAddressId"));
            if (b == null && Json.arr(c, "clientBranches").size() > 0) b = Json.arr(c, "clientBranches").get(0).getAsJsonObject();
            double d = b == null ? 0 : Routes2.km(str(m, "latLong"), str(b, "latitude") + "," + str(b, "longitude"));
            v.addProperty("meetingDistance", Routes2.round2(d));
        }
        JsonObject vendor = db().byId("vendors", num(m, "vendorId"));
        if (vendor != null) v.addProperty("vendorName", str(vendor, "name"));
        double expense = 0;
        for (JsonObject e : db().where("userExpenses", "communicationId", num(m, "id"))) expense += Json.dbl(e, "amount");
        v.addProperty("clientTotalExpenseAmount", expense);
        return v;
    }

    /** the columns a meeting card shows (the company's header list): date, client / vendor, contact person */
    static JsonArray meetingHeaders() {
        JsonArray headers = new JsonArray();
        for (String name : new String[]{"Date", "Client/Vendor Name", "Contact Person"}) {
            headers.add(of("name", name, "isShowOnApp", true, "displayName", name));
        }
        return headers;
    }

    /** stores a meeting from either create call; closes its follow-up and moves the client's status */
    static JsonObject saveMeeting(BackendServer.Req r, long userId) {
        JsonObject m = Json.pick(r.body, "mode", "contactPerson", "contactPersonNo", "reason", "createDate", "createTime",
                "conclusion", "remarks", "visitPlace", "token", "latLong", "address", "commFollowUpRemarks",
                "meetingScheduledFromDateTime", "meetingScheduledToDateTime", "scheduledDate", "userCurrentLatitude",
                "userCurrentLongitude", "templateMasterId");
        m.addProperty("userId", userId);
        m.addProperty("clientId", r.num("clientId"));
        m.addProperty("vendorId", r.num("vendorId"));
        m.addProperty("clientAddressId", r.has("clientAddressId") ? r.num("clientAddressId") : r.num("clientAddress.id"));
        m.addProperty("hrmsCompanyId", r.num("hrmsCompanyId"));
        m.addProperty("isActive", true);
        long t = now();
        long start = Json.millis(r.str("meetingStartTime"));
        m.addProperty("createdDateTime", t);
        m.addProperty("meetingOnDateTime", start > 0 ? start : t);
        m.addProperty("meetingOffDateTime", t);
        if (r.body.has("formDataForInput")) m.add("jsonData", r.body.get("formDataForInput").deepCopy());
        List<String> files = urls(r, "meetingFileUrlList");
        files.addAll(Routes2.storeFiles(r));
        if (files.isEmpty()) m.add("visitingCardUrl", com.google.gson.JsonNull.INSTANCE);
        else m.addProperty("visitingCardUrl", String.join(" , ", files));
        db().insert("meetings", m);
        JsonObject f = r.num("commFollowUpId") > 0 ? db().byId("followUps", r.num("commFollowUpId")) : null;
        if (f != null) {
            f.addProperty("communicationFollowUpStatus", "COMPLETED");
            f.addProperty("commCompletionStatus", "COMPLETED");
            f.addProperty("updatedRemarks", r.str("commFollowUpRemarks"));
            f.addProperty("communicationId", num(m, "id"));
        }
        long next = Json.millis(r.str("scheduledDate"));
        if (next > 0 && r.num("clientId") > 0) {
            // the next meeting scheduled in the form becomes the user's follow-up with this client
            long from = Json.atDay(r.str("scheduledDate"), r.str("meetingScheduledFromDateTime"));
            long to = Json.atDay(r.str("scheduledDate"), r.str("meetingScheduledToDateTime"));
            db().insert("followUps", of("clientId", r.num("clientId"), "branchId", num(m, "clientAddressId"),
                    "createdBy", userId, "assignedTo", userId, "hrmsCompanyId", r.num("hrmsCompanyId"),
                    "communicationFollowUpStatus", "SCHEDULED", "scheduledAt", next,
                    "remarks", r.str("commFollowUpRemarks"), "commCompletionStatus", "PENDING",
                    "meetingScheduledStartDateTime", from > 0 ? from : next, "meetingScheduledEndDateTime", to > 0 ? to : next,
                    "isReAssignedButtonShow", true, "createdAt", t));
        }
        JsonObject c = db().byId("clients", r.num("clientId"));
        if (c != null && r.num("clientUpdatedStatusId") > 0) c.addProperty("clientCurrentStatusId", r.num("clientUpdatedStatusId"));
        return m;
    }

    private static void meetings() {
        // #38 meeting from the company's template form (JSON)
        post("client_communicatin/v4/create_communication", r -> {
            if (user(r.num("userId")) == null) return fail(404, "User not found");
            return ok("Meeting created successfully", meetingView(saveMeeting(r, r.num("userId"))));
        });
        // #39 meeting (multipart: users.id, clientAddress.id, a visiting-card file)
        post("client_communicatin/v2/create_communication", r -> {
            long userId = r.has("users.id") ? r.num("users.id") : Json.num(r.obj("users"), "id");
            if (user(userId) == null) return fail(404, "User not found");
            return ok("Meeting created successfully", meetingView(saveMeeting(r, userId)));
        });
        // #40 meetings by user, mode, client / vendor and days
        post("client_communicatin/v2/get_communication_history", r -> {
            boolean clients = !r.str("cc_IsCient").equals("0");
            List<JsonObject> found = db().where("meetings", m -> {
                if (r.num("userId") > 0 && num(m, "userId") != r.num("userId")) return false;
                if (r.num("companyId") > 0 && num(m, "hrmsCompanyId") > 0 && num(m, "hrmsCompanyId") != r.num("companyId")) return false;
                if (!r.str("mode").isEmpty() && !str(m, "mode").equals(r.str("mode"))) return false;
                if (clients ? num(m, "clientId") <= 0 : num(m, "vendorId") <= 0) return false;
                if (r.num("clientId") > 0 && num(m, "clientId") != r.num("clientId")) return false;
                if (r.num("vendorId") > 0 && num(m, "vendorId") != r.num("vendorId")) return false;
                return Json.inDays(num(m, "createdDateTime"), r.str("fromDate"), r.str("toDate"));
            });
            found.sort(Comparator.comparingLong((JsonObject m) -> num(m, "createdDateTime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject m : found) list.add(meetingView(m));
            return ok(of("meetingList", list, "headerList", meetingHeaders()));
        });
    }

    // ---------------------------------------------------------------- user expenses (#45-#48)

    static JsonObject expenseView(JsonObject e) {
        JsonObject v = Json.copyInto(new JsonObject(), e, "hrmsExpenseTypeId", "files");
        JsonObject type = db().byId("expenseTypes", num(e, "hrmsExpenseTypeId"));
        v.add("hrmsExpenseTypeDto", type == null ? of("id", num(e, "hrmsExpenseTypeId"), "hrmsExpenseName", "", "isActive", true)
                : Json.pick(type, "id", "hrmsExpenseName", "isActive"));
        v.addProperty("hrmsExpenseTypeId", num(e, "hrmsExpenseTypeId"));
        JsonObject u = user(num(e, "userId"));
        v.addProperty("userName", str(u, "name"));
        v.addProperty("userEmpCode", str(u, "empCode"));
        JsonArray files = new JsonArray();
        int i = 0;
        for (JsonElement f : Json.arr(e, "files")) files.add(of("id", num(e, "id") * 100 + (++i), "fileUrl", f.getAsString(), "isActive", true));
        v.add("userFileExpenseDto", files);
        JsonObject m = db().byId("meetings", num(e, "communicationId"));
        if (m != null) {
            JsonObject c = db().byId("clients", num(m, "clientId"));
            if (c != null) v.addProperty("clientName", str(c, "name"));
        }
        if (num(e, "communicationId") <= 0) v.remove("communicationId");
        return v;
    }

    private static void expenses() {
        // #45 expense types
        get("client_communicatin/v1/get/all/expense/type", r -> ok(Routes.list(db().all("expenseTypes"))));

        // #46 a user's expense (multipart; files uploaded before through #35, or attached)
        post("client_communicatin/v1/save/user/expense", r -> {
            JsonObject u = user(r.num("userId"));
            if (u == null) return fail(404, "User not found");
            if (db().byId("expenseTypes", r.num("hrmsExpenseTypeId")) == null) return fail(400, "Unknown expense type");
            double amount = Json.toDouble(r.str("amount"));
            if (amount <= 0) return fail(400, "Amount must be greater than 0");
            long date = Json.millis(r.str("expenseDate"));
            JsonArray files = new JsonArray();
            for (String url : urls(r, "expenseFileUrlList")) files.add(url);
            for (String url : Routes2.storeFiles(r)) files.add(url);
            JsonObject e = db().insert("userExpenses", of("userId", num(u, "id"), "hrmsCompanyId", num(u, "hrmsCompanyId"),
                    "hrmsExpenseTypeId", r.num("hrmsExpenseTypeId"), "amount", amount, "expenseDate", date > 0 ? date : now(),
                    "createdAt", now(), "communicationId", r.num("communicationId"), "remarks", r.str("remarks"),
                    "expenseStatus", "PENDING", "isApproved", false, "isUpdatable", true, "isActive", true, "files", files));
            return ok("Expense saved successfully", expenseView(e));
        });

        // #47 approve / reject expenses
        post("client_communicatin/v1/update/user/expense/status", r -> {
            String status = r.str("expenseUpdatedStatus");
            if (!status.equals("APPROVED") && !status.equals("REJECTED")) return fail(400, "Unknown status");
            JsonArray ids = Json.arr(r.body, "ids");
            if (ids.size() == 0) return fail(400, "No expenses given");
            JsonArray out = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject e = db().byId("userExpenses", id.getAsString());
                if (e == null) return fail(404, "Expense " + id.getAsString() + " not found");
                e.addProperty("expenseStatus", status);
                e.addProperty("isApproved", status.equals("APPROVED"));
                e.addProperty("isUpdatable", false);
                e.addProperty("updatedBy", r.num("updatedBy"));
                e.addProperty("updatedAt", now());
                if (status.equals("APPROVED")) {
                    e.addProperty("appliedAmount", Json.dbl(e, "amount"));
                    if (r.has("approvedAmount") && ids.size() == 1) e.addProperty("amount", Json.toDouble(r.str("approvedAmount")));
                }
                out.add(expenseView(e));
            }
            return ok("Expense status updated", out);
        });

        // #48 (Utils.expenseApi) the expenses by user, type, status, meeting and days
        post("client_communicatin/v1/get/all/user/expense", r -> {
            long selected = r.num("selectedUserId");
            long me = r.num("userId");
            List<JsonObject> found = db().where("userExpenses", e -> {
                if (selected > 0) {
                    if (num(e, "userId") != selected) return false;
                } else if (num(e, "userId") != me && !approves(me, num(e, "userId"))) {
                    return false;
                }
                if (r.num("hrmsExpenseTypeId") > 0 && num(e, "hrmsExpenseTypeId") != r.num("hrmsExpenseTypeId")) return false;
                if (!r.str("expenseStatus").isEmpty() && !str(e, "expenseStatus").equals(r.str("expenseStatus"))) return false;
                if (!r.str("communicationId").isEmpty() && num(e, "communicationId") != r.num("communicationId")) return false;
                if (Json.bool(r.body, "isMeetingWise") && num(e, "communicationId") <= 0) return false;
                long from = r.num("fromDate"), to = r.num("toDate");
                return Json.inDays(num(e, "expenseDate"), from > 0 ? String.valueOf(from) : "", to > 0 ? String.valueOf(to) : "");
            });
            String order = r.str("orderBy").equals("updated") ? "updatedAt" : "expenseDate";
            found.sort(Comparator.comparingLong((JsonObject e) -> num(e, order)).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject e : found) out.add(expenseView(e));
            return ok(out);
        });

        // (Utils.getApproverUserList) who approves the user's expenses
        get("client_communicatin/v1/get/expense/approver/list/{userId}", r -> {
            JsonObject u = user(r.group(0));
            if (u == null) return fail(404, "User not found");
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement a : Json.arr(u, "approverIds")) {
                out.add(of("id", ++i, "user", Routes.userRef(a.getAsLong())));
            }
            return ok(out);
        });
    }

    static boolean approves(long approver, long userId) {
        JsonObject u = user(userId);
        for (JsonElement a : Json.arr(u, "approverIds")) if (a.getAsLong() == approver) return true;
        return false;
    }

    // ---------------------------------------------------------------- reminders, daily reports (#143-#146)

    /** the user's items, newest first, older than the "from" date when given, at most range of them */
    static JsonArray page(String coll, BackendServer.Req r, String fromKey, String what) {
        long from = Json.millis(r.str(fromKey));
        List<JsonObject> found = db().where(coll, o -> num(o, "userId") == r.num("userId")
                && (from < 0 || num(o, "date") < from));
        found.sort(Comparator.comparingLong((JsonObject o) -> num(o, "date")).reversed());
        long range = r.num("range") > 0 ? r.num("range") : found.size();
        JsonArray out = new JsonArray();
        for (JsonObject o : found) {
            if (out.size() >= range) break;
            JsonObject v = o.deepCopy();
            v.addProperty("userName", str(user(num(o, "userId")), "name"));
            if (what.equals("reminder")) {
                JsonObject c = db().byId("clients", num(o, "clientId"));
                v.addProperty("cliendId", num(o, "clientId"));
                v.addProperty("clientName", str(c, "name"));
            } else {
                v.addProperty("users", num(o, "userId"));
            }
            out.add(v);
        }
        return out;
    }

    private static void reminders() {
        post("reminder/get_reminder_history", r -> ok(page("reminders", r, "dailyReportfromDate", "reminder")));
        post("reminder/create_reminder", r -> {
            long userId = Json.num(r.obj("users"), "id");
            if (user(userId) == null) return fail(404, "User not found");
            if (r.str("remarks").trim().isEmpty()) return fail(400, "Remarks are required");
            JsonObject o = db().insert("reminders", of("userId", userId, "clientId", Json.num(r.obj("client"), "id"),
                    "remarks", r.str("remarks"), "date", Json.millis(r.str("date")), "time", Json.millis(r.str("time")),
                    "isActive", true, "createdAt", now()));
            return ok("Reminder created successfully", o);
        });
        post("daily_report/get_daily_report_history", r -> ok(page("dailyReports", r, "reminderFromDate", "report")));
        post("daily_report/create_daily_report", r -> {
            long userId = Json.num(r.obj("users"), "id");
            JsonObject u = user(userId);
            if (u == null) return fail(404, "User not found");
            if (r.str("remarks").trim().isEmpty()) return fail(400, "Remarks are required");
            JsonObject o = db().insert("dailyReports", of("userId", userId, "remarks", r.str("remarks"),
                    "date", Json.millis(r.str("date")), "time", Json.millis(r.str("time")), "isActive", true,
                    "createBy", str(u, "name"), "createDateTime", now(), "endDateTime", now()));
            return ok("Daily report saved successfully", o);
        });
    }
}
