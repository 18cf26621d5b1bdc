package backend;

/*
 * stubs/backend: the endpoints of the backend stand-in (see ../shared/endpoints.md for the numbers), each doing
 * its work on the Store and answering the fields that the app's parser reads. Routes match the end of the path,
 * whatever the host ("{x}" = one path segment); the longest matching template wins.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.get;
import static backend.BackendServer.post;
import static backend.Json.num;
import static backend.Json.of;
import static backend.Json.str;

final class Routes {

    private Routes() {
    }

    static Store db() {
        return BackendServer.store();
    }

    /** {"responseCode":200,"responseDescription":desc,"data":data} */
    static JsonObject ok(String desc, Object data) {
        JsonObject o = BackendServer.Res.base(200, desc);
        if (data != null) Json.put(o, "data", data);
        return o;
    }

    static JsonObject ok(Object data) {
        return ok("success", data);
    }

    static JsonObject fail(int code, String desc) {
        return BackendServer.Res.base(code, desc);
    }

    static JsonArray list(List<JsonObject> items) {
        return Store.array(items);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static JsonObject user(Object id) {
        return db().byId("users", id);
    }

    /** a user as the app's small user objects carry it: id, name, empCode */
    static JsonObject userRef(Object id) {
        JsonObject u = user(id);
        return u == null ? null : Json.pick(u, "id", "name", "empCode");
    }

    static void register() {
        auth();
        followUps();
        od();
        Routes2.register();
    }

    // ---------------------------------------------------------------- auth / session / config (#1-#9)

    private static void auth() {
        // #1 log-in: the stored user name, password and company token must match
        post("v2/galvatro/login/hrms", r -> {
            JsonObject u = db().first("users", "userName", r.str("userName"));
            if (u == null || !str(u, "password").equals(r.str("password"))) {
                return fail(401, "Invalid username or password");
            }
            JsonObject company = db().byId("companies", num(u, "hrmsCompanyId"));
            if (company == null || !str(company, "companyToken").equals(r.str("companyToken"))) {
                return fail(401, "Invalid company token");
            }
            if (!r.str("deviceToken").isEmpty()) u.addProperty("deviceToken", r.str("deviceToken"));
            JsonObject data = Json.pick(u, "id", "ftlUserId", "name", "role", "email", "contactNo", "designation",
                    "hrmsUserId", "siteId", "hrmsCompanyId", "isAttendenceByBothOurAndHrms", "isAttendenceByOurApp",
                    "userPhotoPath", "locationTrackingFrequency", "dayEndTime", "isOnlyForLocationTracking",
                    "isInstantTracking", "userNodes");
            data.addProperty("companyLogoUrl", str(company, "companyLogoUrl"));
            JsonArray perms = new JsonArray();
            int n = 0;
            for (JsonElement p : Json.arr(u, "sfaPermissionIds")) {
                JsonObject perm = db().byId("sfaPermissions", p.getAsLong());
                if (perm == null) continue;
                perms.add(of("id", num(u, "id") * 100 + (++n), "userId", num(u, "id"), "sfaPermissionId", num(perm, "id"),
                        "createdDate", num(perm, "createdDate"), "isActive", true, "sfaPermissionDTO", perm.deepCopy()));
            }
            data.add("userSfaPermissionMappingDTOList", perms);
            return ok("Login successful", data);
        });

        // #2 log-out: the device token is dropped
        post("bid/v1/logout", r -> {
            JsonObject detail = r.obj("tokenDetail");
            for (JsonObject t : db().where("deviceTokens", "userId", Json.toLong(str(detail, "userId")))) {
                db().remove("deviceTokens", t);
            }
            JsonObject u = user(Json.toLong(str(detail, "userId")));
            if (u != null) u.remove("deviceToken");
            return ok("Logged out", null);
        });

        // #3 the user's dashboard tiles and the company's settings
        get("v1/user/specific/configuration/{userId}", r -> {
            JsonObject u = user(r.group(0));
            if (u == null) return fail(404, "User not found");
            if (r.has("deviceToken")) u.addProperty("deviceToken", r.str("deviceToken"));
            JsonObject company = db().byId("companies", num(u, "hrmsCompanyId"));
            JsonObject data = Json.copyInto(new JsonObject(), Json.obj(company, "configuration"));
            JsonArray tiles = new JsonArray();
            for (JsonElement id : Json.arr(u, "tileIds")) {
                JsonObject t = db().byId("tiles", id.getAsLong());
                if (t != null) tiles.add(Json.pick(t, "id", "name"));
            }
            data.add("configuration", tiles);
            if (!data.has("blockedDomain")) data.add("blockedDomain", new JsonArray());
            return ok(data);
        });

        // #4 forced update: the stored current version of the app named
        post("backend", r -> {
            JsonObject v = db().first("appVersions", "appName", r.str("appName"));
            if (v == null) return fail(404, "Unknown app");
            return ok(Json.pick(v, "appVersion", "isForceUpdate"));
        });

        // #5 / #37 a company's template of the given type
        get("get/template/data", r -> {
            for (JsonObject t : db().where("templates", "companyId", r.num("companyId"))) {
                if (num(t, "templateTypeId") == r.num("templateTypeId")) return ok(t);
            }
            return fail(404, "Template not found");
        });

        // #6 company configuration
        get("client_communicatin/v1/get/company/all/configuration/details/{companyId}", r ->
                ok(list(db().where("companyConfigurations", "hrmsCompanyId", Json.toLong(r.group(0))))));

        // #7 FCM token of a user's device
        post("client_communicatin/v1/user/device/token", r -> {
            long userId = r.num("userId");
            JsonObject t = db().first("deviceTokens", "userId", userId);
            if (t == null) t = db().insert("deviceTokens", of("userId", userId));
            t.addProperty("token", r.str("token"));
            t.addProperty("deviceType", r.str("deviceType"));
            t.addProperty("status", Boolean.parseBoolean(r.str("status")));
            return ok(t);
        });

        // #8 the users of the HRMS user's company
        BackendServer.Handler users = r -> {
            JsonObject me = db().first("users", "hrmsUserId", Json.toLong(r.group(0)));
            if (me == null) return fail(404, "User not found");
            JsonArray out = new JsonArray();
            for (JsonObject u : db().where("users", "hrmsCompanyId", num(me, "hrmsCompanyId"))) {
                out.add(Json.pick(u, "id", "name", "empCode", "hrmsUserId"));
            }
            return ok(of("userDtoList", out));
        };
        get("v1/watsoo/all/hrms/userInfo/{hrmsUserId}", users::handle);
        get("v1/watsoo/all/hrms/userInfo/{hrmsUserId}/{userId}", users::handle);

        // #9 change password: the old one must match
        post("v1/app/updatePassword", r -> {
            JsonObject u = user(r.num("id"));
            if (u == null) return fail(404, "User not found");
            if (!str(u, "password").equals(r.str("oldPasssword"))) return fail(400, "Old password is incorrect");
            if (r.str("newPassword").isEmpty()) return fail(400, "New password is empty");
            u.addProperty("password", r.str("newPassword"));
            return ok("Password updated successfully", null);
        });

        // #13 conveyance rates of the user
        post("v1/get/user/convense/rate", r -> ok(list(db().where("convenseRates", "userId", r.num("id")))));

        // uploaded files, served back by name
        get("images/{name}", r -> {
            BackendServer.Upload u = db().file(r.group(0));
            if (u == null) return BackendServer.Res.status(404, "not found");
            return BackendServer.Res.raw(u.contentType, u.data);
        });
    }

    // ---------------------------------------------------------------- OD (#11, #12)

    private static void od() {
        // #11 OD on / off for the day
        post("client_communicatin/v2/save/od/start/end/lat/long", r -> {
            long userId = r.num("userId");
            JsonObject u = user(userId);
            if (u == null) return fail(404, "User not found");
            JsonObject open = null;
            for (JsonObject o : db().where("odRecords", "userId", userId)) if (Json.bool(o, "isOdOn")) open = o;
            if (Boolean.parseBoolean(r.str("isOdOn"))) {
                if (open != null) {
                    JsonObject res = fail(403, "OD already started");
                    res.addProperty("data", str(open, "token").equals(r.str("token"))
                            ? "OD is already started" : "OD is already started on another device");
                    return res;
                }
                long t = now();
                JsonObject rec = db().insert("odRecords", of("userId", userId, "token", r.str("token"), "isOdOn", true,
                        "startLatLong", r.str("startLatLong"), "startAddress", r.str("startAddress"),
                        "startTime", Json.format(t, "hh:mm a"), "createdDate", t,
                        "convenseRateId", r.has("convenseRateId") ? r.num("convenseRateId") : null,
                        "companyId", r.num("companyId"), "siteId", r.num("siteId")));
                rec.addProperty("date", Json.format(t, "yyyy-MM-dd"));
                return ok("OD started successfully");
            }
            if (open == null) {
                JsonObject res = fail(403, "OD not started");
                res.addProperty("data", "OD is not started");
                return res;
            }
            if (!str(open, "token").equals(r.str("token"))) {
                JsonObject res = fail(403, "OD started on another device");
                res.addProperty("data", "OD was started on another device");
                return res;
            }
            open.addProperty("isOdOn", false);
            open.addProperty("endLatLong", r.str("endLatLong"));
            open.addProperty("endAddress", r.str("endAddress"));
            open.addProperty("endTime", now());
            return ok("OD stopped successfully");
        });

        // #12 today's OD of the user
        post("client_communicatin/get/today/od/status", r -> {
            long userId = r.num("userId");
            String token = r.str("token");
            JsonArray out = new JsonArray();
            for (JsonObject o : db().where("odRecords", "userId", userId)) {
                if (!Json.inDays(num(o, "createdDate"), r.str("fromDate"), r.str("toDate"))) continue;
                JsonObject e = Json.pick(o, "id", "isOdOn", "startTime", "startLatLong", "createdDate", "endLatLong");
                e.addProperty("isODStartedInAnotherDevice", Json.bool(o, "isOdOn") && !str(o, "token").equals(token));
                out.add(e);
            }
            return ok(out);
        });
    }

    // ---------------------------------------------------------------- follow-ups (#41-#44)

    /** epoch millis of a date the app sent, or JSON null when none (the app tests for the text "null") */
    static Object millisOf(String s) {
        return millisOf(Json.millis(s));
    }

    static Object millisOf(long t) {
        return t < 0 ? null : (Object) t;
    }

    /** a stored follow-up as the app's parseFollowUp reads it */
    static JsonObject followUpView(JsonObject f) {
        JsonObject v = Json.pick(f, "id", "communicationFollowUpStatus", "scheduledAt", "reScheduledDate", "remarks",
                "updatedRemarks", "commCompletionStatus", "meetingScheduledStartDateTime", "meetingScheduledEndDateTime",
                "clientId", "branchId", "isReAssignedButtonShow");
        JsonObject client = db().byId("clients", num(f, "clientId"));
        v.add("client", client == null ? of("id", num(f, "clientId"), "name", "")
                : Json.pick(client, "id", "name", "contactPerson", "contactNo"));
        v.addProperty("contactPerson", client == null ? "" : str(client, "contactPerson"));
        v.addProperty("contactNo", client == null ? "" : str(client, "contactNo"));
        Json.put(v, "cretedByUser", userRef(num(f, "createdBy")));
        Json.put(v, "assignedToUser", userRef(num(f, "assignedTo")));
        if (num(f, "lastAssignedTo") > 0) Json.put(v, "lastAssignedToUser", userRef(num(f, "lastAssignedTo")));
        if (num(f, "reAssignedBy") > 0) Json.put(v, "reAssignedByUser", userRef(num(f, "reAssignedBy")));
        JsonObject branch = branchOf(client, num(f, "branchId"));
        if (branch != null) {
            v.add("branch", of("id", num(branch, "id"), "name", str(branch, "address"), "address", str(branch, "address"),
                    "lattitude", str(branch, "latitude"), "longitude", str(branch, "longitude")));
        }
        return v;
    }

    static JsonObject branchOf(JsonObject client, long branchId) {
        if (client == null) return null;
        for (JsonElement b : Json.arr(client, "clientBranches")) {
            if (num(b.getAsJsonObject(), "id") == branchId) return b.getAsJsonObject();
        }
        return null;
    }

    private static void followUps() {
        // #41 the follow-ups assigned to (or made by) the user, by status, client and day
        post("client_communicatin/v1/get/all/communication/follow/up", r -> {
            long userId = r.num("userId");
            List<Long> assigned = new ArrayList<>();
            for (JsonElement e : Json.arr(r.body, "assignedToList")) assigned.add(Json.toLong(e.getAsString()));
            String status = r.str("communicationFollowUpStatus");
            JsonArray out = new JsonArray();
            for (JsonObject f : db().all("followUps")) {
                if (r.has("hrmsCompanyId") && num(f, "hrmsCompanyId") != r.num("hrmsCompanyId")) continue;
                if (!assigned.isEmpty() ? !assigned.contains(num(f, "assignedTo"))
                        : num(f, "assignedTo") != userId && num(f, "createdBy") != userId) continue;
                String st = str(f, "communicationFollowUpStatus");
                if (status.equals("SCHEDULE_RESCHEDULED") ? !(st.equals("SCHEDULED") || st.equals("RESCHEDULED"))
                        : !status.isEmpty() && !status.equals(st)) continue;
                if (!r.str("clientId").isEmpty() && num(f, "clientId") != r.num("clientId")) continue;
                long at = num(f, "meetingScheduledStartDateTime") > 0 ? num(f, "meetingScheduledStartDateTime")
                        : num(f, "reScheduledDate") > 0 ? num(f, "reScheduledDate") : num(f, "scheduledAt");
                if ((r.has("fromDate") || r.has("toDate")) && !Json.inDays(at, r.str("fromDate"), r.str("toDate"))) continue;
                out.add(followUpView(f));
            }
            return ok(of("communicationFollowUpDTOList", out));
        });

        // #42 a new follow-up for a client branch
        post("client_communicatin/v1/save/communication/follow/up", r -> {
            if (db().byId("clients", r.num("clientId")) == null) return fail(404, "Client not found");
            long createdBy = r.num("createdBy");
            long assignedTo = r.str("assignedTo").isEmpty() ? createdBy : r.num("assignedTo");
            String day = r.str("scheduledAt");
            JsonObject f = db().insert("followUps", of("clientId", r.num("clientId"), "branchId", r.num("branchId"),
                    "createdBy", createdBy, "assignedTo", assignedTo, "hrmsCompanyId", r.num("hrmsCompanyId"),
                    "communicationFollowUpStatus", "SCHEDULED", "scheduledAt", millisOf(day),
                    "remarks", r.str("remarks"), "commCompletionStatus", "PENDING",
                    "meetingScheduledStartDateTime", millisOf(Json.atDay(day, r.str("meetingScheduledFromDateTime"))),
                    "meetingScheduledEndDateTime", millisOf(Json.atDay(day, r.str("meetingScheduledToDateTime"))),
                    "isReAssignedButtonShow", true, "createdAt", now()));
            return ok("Success", followUpView(f));
        });

        // #43 reschedule or cancel; this endpoint answers responseCode 0 on success
        post("client_communicatin/v1/update/communication/follow/up", r -> {
            JsonObject f = db().byId("followUps", r.num("id"));
            if (f == null) return fail(404, "Follow up not found");
            String status = r.str("communicationFollowUpStatus");
            f.addProperty("communicationFollowUpStatus", status);
            f.addProperty("updatedRemarks", r.str("updatedRemarks"));
            f.addProperty("updatedBy", r.num("updatedBy"));
            if (status.equals("RESCHEDULED")) {
                Json.put(f, "reScheduledDate", millisOf(r.str("reScheduledAt")));
                if (r.has("meetingScheduledFromDateTime")) {
                    // the day is in reScheduledAt; from/to carry the picked time of day on today's date
                    String day = r.str("reScheduledAt");
                    Json.put(f, "meetingScheduledStartDateTime", millisOf(Json.atDay(day, r.str("meetingScheduledFromDateTime"))));
                    Json.put(f, "meetingScheduledEndDateTime", millisOf(Json.atDay(day, r.str("meetingScheduledToDateTime"))));
                }
            }
            JsonObject res = fail(0, "Follow up " + status.toLowerCase() + " successfully");
            res.add("data", followUpView(f));
            return res;
        });

        // #44 re-assign to another user
        post("client_communicatin/v1/reassigned/communication/follow/up", r -> {
            JsonObject f = db().byId("followUps", r.num("id"));
            if (f == null) return fail(404, "Follow up not found");
            if (user(r.num("reAssignedToId")) == null) return fail(404, "User not found");
            f.addProperty("lastAssignedTo", num(f, "assignedTo"));
            f.addProperty("assignedTo", r.num("reAssignedToId"));
            f.addProperty("reAssignedBy", r.num("updatedBy"));
            return ok("Follow up re-assigned successfully", followUpView(f));
        });
    }
}
