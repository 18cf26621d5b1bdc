package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for FTL (adhoc) trips, vehicles and THC uploads (#64-#77) and
 * bidding (#78-#87). Numbers as in ../shared/endpoints.md.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import static backend.Routes.user;

final class Routes4 {

    private Routes4() {
    }

    static void register() {
        ftl();
        bidding();
        Routes5.register();
    }

    // ---------------------------------------------------------------- FTL trips (#64-#77)

    static JsonObject adhocTripView(JsonObject t) {
        JsonObject v = Json.copyInto(new JsonObject(), t, "docket", "expenses", "podImages");
        JsonObject vehicle = db().byId("ftlVehicles", num(t, "deviceId"));
        if (vehicle != null) {
            v.addProperty("deviceName", str(vehicle, "name"));
            v.addProperty("deviceType", str(vehicle, "category"));
            v.addProperty("deviceOwnerName", str(vehicle, "ownerName"));
            v.addProperty("deviceOwnerPhone", str(vehicle, "ownerPhone"));
        }
        JsonObject client = db().byId("clients", num(t, "vendorId"));
        v.addProperty("vendorName", str(client, "name"));
        v.addProperty("userName", str(user(num(t, "userId")), "name"));
        double expenses = 0;
        JsonArray ex = new JsonArray();
        for (JsonElement e : Json.arr(t, "expenses")) {
            JsonObject eo = e.getAsJsonObject();
            JsonObject cat = db().byId("ftlExpenseCategories", num(eo, "expensesCategoryId"));
            JsonObject x = eo.deepCopy();
            x.addProperty("adhocTripId", num(t, "id"));
            x.addProperty("tripId", num(t, "id"));
            x.addProperty("expensesCategoryName", str(cat, "name"));
            ex.add(x);
            expenses += Json.dbl(eo, "amount");
        }
        v.add("adhocExpenseDTOs", ex);
        v.addProperty("ownerBalance", Math.round(Json.dbl(t, "vehicleOwnerTripFare") - Json.dbl(t, "advanceOwnerFare")
                - Json.dbl(t, "advanced")));
        v.addProperty("totalExpenses", expenses);
        JsonArray dockets = new JsonArray();
        for (JsonElement d : Json.arr(t, "docket")) {
            JsonObject dk = d.getAsJsonObject();
            JsonObject x = Json.pick(dk, "id", "docketNo", "remarks");
            x.add("fromCity", Routes2.cityRef(Json.num(Json.obj(dk, "fromCity"), "id")));
            x.add("toCity", Routes2.cityRef(Json.num(Json.obj(dk, "toCity"), "id")));
            dockets.add(x);
        }
        v.add("docket", dockets);
        v.addProperty("docketNo", dockets.size() > 0 ? str(dockets.get(0).getAsJsonObject(), "docketNo") : "");
        v.add("tripPODImages", Json.arr(t, "podImages").deepCopy());
        return v;
    }

    private static void ftl() {
        // #64 the trips of the user, by vehicle / client and trip days
        post("v1/galvatro/fetchAdhocTrips", r -> {
            List<JsonObject> found = db().where("adhocTrips", t -> {
                if (r.num("userId") > 0 && num(t, "userId") != r.num("userId")) return false;
                if (r.num("vehicleId") > 0 && num(t, "deviceId") != r.num("vehicleId")) return false;
                if (r.num("vendorId") > 0 && num(t, "vendorId") != r.num("vendorId")) return false;
                if (r.num("ownerId") > 0) {
                    JsonObject v = db().byId("ftlVehicles", num(t, "deviceId"));
                    if (v == null || num(v, "ownerId") != r.num("ownerId")) return false;
                }
                return Json.inDays(num(t, "tripDate"), r.str("startDate"), r.str("endDate"));
            });
            if (found.isEmpty()) return fail(204, "No trips found");
            found.sort(Comparator.comparingLong((JsonObject t) -> num(t, "tripDate")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject t : found) out.add(adhocTripView(t));
            return ok(out);
        });

        // #65 create or update a trip
        post("v1/galvatro/saveAdhocTrip", r -> {
            if (user(r.num("userId")) == null) return fail(404, "User not found");
            if (db().byId("ftlVehicles", r.num("deviceId")) == null) return fail(400, "Vehicle not found");
            if (db().byId("clients", r.num("vendorId")) == null) return fail(400, "Client not found");
            JsonObject t = r.num("id") > 0 ? db().byId("adhocTrips", r.num("id")) : null;
            if (r.num("id") > 0 && t == null) return fail(404, "Trip not found");
            boolean created = t == null;
            if (created) t = of("createdAt", now(), "status", "OPEN", "advanced", null, "expenses", new JsonArray(),
                    "podImages", new JsonArray(), "vendorContactStatus", 0, "driverContactStatus", 0);
            for (String k : new String[]{"tripFrom", "tripTo", "tripType", "awbNo", "vendorBrokerName", "vendorBrokerNo",
                    "driverName", "driverNo", "term_condition", "emailId", "requestedBy", "remarks"}) {
                if (r.has(k)) t.addProperty(k, r.str(k));
            }
            for (String k : new String[]{"deviceId", "vendorId", "userId"}) t.addProperty(k, r.num(k));
            for (String k : new String[]{"vendorTripFare", "vehicleOwnerTripFare", "advanceOwnerFare"}) {
                t.addProperty(k, Json.toDouble(r.str(k)));
            }
            long date = Json.millis(r.str("tripDate"));
            t.addProperty("tripDate", date > 0 ? date : now());
            if (Boolean.parseBoolean(r.str("tripCompleted"))) t.addProperty("status", "COMPLETED");
            if (r.body.has("docket")) t.add("docket", r.body.get("docket").deepCopy());
            if (r.num("requirementId") > 0) {
                t.addProperty("requirementId", r.num("requirementId"));
                JsonObject req = db().byId("requirementDetails", r.num("requirementId"));
                if (req != null) req.addProperty("adhocTrip", "created");
            }
            if (created) {
                for (JsonObject o : db().all("adhocTrips")) {
                    if (num(o, "deviceId") == r.num("deviceId") && num(o, "tripDate") == num(t, "tripDate")) {
                        t.addProperty("isDuplicateTrip", true);
                    }
                }
                db().insert("adhocTrips", t);
            }
            return ok(created ? "Trip created successfully" : "Trip updated successfully", adhocTripView(t));
        });

        // #66 one trip with its expenses
        post("v1/galvatro/fetchAdhocTripExpenses", r -> {
            JsonObject t = db().byId("adhocTrips", r.num("id"));
            return t == null ? fail(404, "Trip not found") : ok(adhocTripView(t));
        });

        // #67 the lists the trip form offers (all, or one type: vendor / driver / vehicle)
        BackendServer.Handler view = r -> {
            String type = r.str("type");
            String key = r.str("searchKey").trim().toLowerCase();
            JsonObject ftl = new JsonObject();
            if (type.isEmpty() || type.equals("client")) {
                JsonArray a = new JsonArray();
                JsonObject u = user(r.num("userId"));
                for (JsonObject c : db().where("clients", "hrmsCompanyId", num(u, "hrmsCompanyId"))) a.add(Json.pick(c, "id", "name"));
                ftl.add("clients", a);
            }
            if (type.isEmpty() || type.equals("vehicle")) {
                JsonArray a = new JsonArray();
                for (JsonObject v : db().all("ftlVehicles")) {
                    if (key.isEmpty() || str(v, "name").toLowerCase().contains(key)) {
                        a.add(Json.pick(v, "id", "name", "model", "category", "ownerName", "ownerPhone"));
                    }
                }
                ftl.add("vehicles", a);
            }
            if (type.isEmpty() || type.equals("city")) {
                JsonArray a = new JsonArray();
                for (JsonObject c : db().all("cities")) a.add(Json.pick(c, "id", "name"));
                ftl.add("cities", a);
            }
            if (type.isEmpty() || type.equals("vendor")) {
                Map<String, String> seen = new LinkedHashMap<>();
                for (JsonObject t : db().all("adhocTrips")) {
                    if (!str(t, "vendorBrokerName").isEmpty()) seen.put(str(t, "vendorBrokerName"), str(t, "vendorBrokerNo"));
                }
                JsonArray a = new JsonArray();
                seen.forEach((n, p) -> a.add(of("vendorName", n, "vendorMobile", p)));
                ftl.add("vendors", a);
            }
            if (type.isEmpty() || type.equals("driver")) {
                Map<String, String> seen = new LinkedHashMap<>();
                for (JsonObject t : db().all("adhocTrips")) {
                    if (!str(t, "driverName").isEmpty()) seen.put(str(t, "driverName"), str(t, "driverNo"));
                }
                JsonArray a = new JsonArray();
                seen.forEach((n, p) -> a.add(of("name", n, "contactNo", p)));
                ftl.add("drivers", a);
            }
            return ok(of("ftl", ftl));
        };
        post("mobile_ftl/v1/get_ftl_view_data", view);
        post("mobile_ftl/v1/get_ftl_view_data/by_type", view);

        // #68 FTL clients (status as a flag)
        get("v1/app/fetchVendorList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db().all("clients")) {
                JsonObject v = Json.pick(c, "id", "name", "contactNo", "contactPerson", "panCardNumber", "gstNumber",
                        "address", "createdAt");
                v.addProperty("status", str(c, "status").equals("ACTIVE"));
                double paid = 0;
                for (JsonObject t : db().where("adhocTrips", "vendorId", num(c, "id"))) paid += Json.dbl(t, "advanced");
                v.addProperty("amountPaid", paid);
                out.add(v);
            }
            return ok(out);
        });
        // #69 FTL vehicles
        get("v1/app/fetchVehicleList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : db().all("ftlVehicles")) {
                out.add(Json.pick(v, "id", "name", "phone", "model", "categoryId", "category", "agreementId", "ownerId", "vendorName"));
            }
            return ok(out);
        });
        // #70 FTL expense categories
        get("v1/app/fetchExpenseCategory", r -> ok(list(db().all("ftlExpenseCategories"))));

        // #71 expenses of a trip
        post("v1/app/saveAdhocTripExpense", r -> {
            JsonObject t = db().byId("adhocTrips", r.num("tripId"));
            if (t == null) return fail(404, "Trip not found");
            JsonArray ex = Json.arr(t, "expenses");
            for (JsonElement e : Json.arr(r.body, "adhocExpenseDTOs")) {
                JsonObject eo = e.getAsJsonObject();
                if (db().byId("ftlExpenseCategories", num(eo, "expensesCategoryId")) == null) return fail(400, "Unknown expense category");
                long max = 0;
                for (JsonObject o : db().all("adhocTrips")) {
                    for (JsonElement x : Json.arr(o, "expenses")) max = Math.max(max, num(x.getAsJsonObject(), "id"));
                }
                ex.add(of("id", max + 1, "expensesCategoryId", num(eo, "expensesCategoryId"),
                        "amount", Json.dbl(eo, "amount"), "expenseDate", num(eo, "expenseDate"), "status", "ADDED"));
            }
            t.add("expenses", ex);
            // each expense adds its billable parts to the trip's
            t.addProperty("isClientBillableAmount", Json.dbl(t, "isClientBillableAmount") + Json.toDouble(r.str("isClientBillableAmount")));
            t.addProperty("vendorBillableAmount", Json.dbl(t, "vendorBillableAmount") + Json.toDouble(r.str("vendorBillableAmount")));
            return ok("Expense saved successfully", adhocTripView(t));
        });
        // #72 release an advance payment
        post("v1/app/update_adhoc_advanced", r -> {
            JsonObject t = db().byId("adhocTrips", r.num("id"));
            if (t == null) return fail(404, "Trip not found");
            t.addProperty("advanced", String.valueOf(Json.dbl(t, "advanced") + Json.toDouble(r.str("advanced"))));
            return ok("Payment released", adhocTripView(t));
        });
        // #73 last location of a trip
        post("v1/app/updateAdhocTripLocation/{tripId}", r -> {
            JsonObject t = db().byId("adhocTrips", r.group(0));
            if (t == null) return fail(404, "Trip not found");
            t.addProperty("lastLocation", r.str("lastLocation"));
            return ok("Location updated", adhocTripView(t));
        });
        // #74 THC image of a trip
        post("v1/upload/thc/{tripId}", r -> {
            JsonObject t = db().byId("adhocTrips", r.group(0));
            if (t == null) return fail(404, "Trip not found");
            List<String> urls = Routes2.storeFiles(r);
            if (urls.isEmpty()) return fail(400, "No file");
            t.addProperty("thcImageUrl", urls.get(0));
            return ok("THC uploaded successfully", urls.get(0));
        });
        // #75 vehicle categories
        get("v1/app/fetchVehicleCategoryList", r -> ok(list(db().all("vehicleCategories"))));
        get("v1/partner/fetchVehicleCategoryList", r -> ok(list(db().all("vehicleCategories"))));
        // #76 vehicle owners (the vendors)
        get("v1/app/fetchVehicleOwnerList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : db().all("vendors")) {
                JsonObject o = Routes2.vendorView(v);
                o.addProperty("noOfVehicle", db().where("ftlVehicles", "ownerId", num(v, "id")).size());
                out.add(o);
            }
            return ok(out);
        });
        // #77 a new vehicle
        post("v1/app/saveVehicle", r -> {
            String name = r.str("name").trim();
            if (name.isEmpty()) return fail(400, "Vehicle number is required");
            if (db().first("ftlVehicles", "name", name) != null) return fail(409, "Vehicle already exists");
            JsonObject cat = db().byId("vehicleCategories", r.num("categoryId"));
            if (cat == null) return fail(400, "Unknown vehicle category");
            JsonObject owner = db().byId("vendors", r.num("ownerId"));
            JsonObject v = db().insert("ftlVehicles", of("name", name, "model", r.str("model"), "categoryId", num(cat, "id"),
                    "category", str(cat, "name"), "isOwnVehicle", Boolean.parseBoolean(r.str("isOwnVehicle")),
                    "ownerId", r.num("ownerId"), "ownerName", r.str("ownerName"), "ownerPhone", r.str("ownerPhone"),
                    "vendorName", owner == null ? r.str("ownerName") : str(owner, "name"), "phone", r.str("ownerPhone"),
                    "agreementId", 0, "createdBy", r.num("userId")));
            return ok("Vehicle saved successfully", v);
        });
    }

    // ---------------------------------------------------------------- bidding (#78-#87)

    static JsonObject requirementView(JsonObject d, long userId) {
        JsonObject v = Json.copyInto(new JsonObject(), d);
        v.addProperty("createdByName", str(user(num(d, "createdById")), "name"));
        v.addProperty("fromCityName", str(db().byId("cities", num(d, "fromCityId")), "name"));
        v.addProperty("toCityName", str(db().byId("cities", num(d, "toCityId")), "name"));
        v.addProperty("vehicleTypeName", str(db().byId("vehicleCategories", num(d, "vehicleTypeId")), "name"));
        v.addProperty("clientName", str(db().byId("clients", num(d, "clientId")), "name"));
        List<JsonObject> bids = db().where("bids", b -> num(b, "requirementDetailsId") == num(d, "id") && !Json.bool(b, "isCancelled"));
        v.addProperty("totalBids", bids.size());
        double least = 0;
        for (JsonObject b : bids) if (least == 0 || Json.dbl(b, "bidAmount") < least) least = Json.dbl(b, "bidAmount");
        v.addProperty("leastBidValue", least);
        if (!d.has("bookedById") || num(d, "bookedById") <= 0) v.add("bookedById", JsonNull.INSTANCE);
        if (!d.has("adhocTrip")) v.add("adhocTrip", JsonNull.INSTANCE);
        boolean seen = !db().where("requirementStatuses", s -> num(s, "userId") == userId
                && num(s, "requirementId") == num(d, "id")).isEmpty();
        v.addProperty("status", seen ? "1" : "0");
        return v;
    }

    private static void bidding() {
        // #78 all requirements but the cancelled ones (open ones have bookedById null); status "0" = not yet seen by the user
        post("bid/v1/get_all_requirement_details", r -> {
            long userId = r.num("loginUserId");
            JsonArray out = new JsonArray();
            int unseen = 0;
            for (JsonObject d : db().all("requirementDetails")) {
                if (Json.bool(d, "isCancelled")) continue;
                JsonObject v = requirementView(d, userId);
                if (str(v, "status").equals("0")) unseen++;
                out.add(v);
            }
            JsonObject res = ok(of("requirementDetails", out));
            res.addProperty("bidNotificationCount", String.valueOf(unseen));
            return res;
        });
        // #79 a requirement with its rows
        post("bid/v1/create_requirement", r -> {
            JsonObject req = r.obj("requirement");
            if (user(Json.num(req, "createdById")) == null) return fail(404, "User not found");
            if (db().byId("clients", Json.num(req, "clientId")) == null) return fail(400, "Client not found");
            JsonArray rows = Json.arr(req, "requirementDetails");
            if (rows.size() == 0) return fail(400, "No requirement details");
            JsonObject parent = db().insert("requirements", of("clientId", Json.num(req, "clientId"),
                    "createdById", Json.num(req, "createdById"), "createdAt", now()));
            JsonArray out = new JsonArray();
            for (JsonElement e : rows) {
                JsonObject d = Json.pick(e.getAsJsonObject(), "fromCityId", "toCityId", "initialBidValue", "vehicleTypeId",
                        "minGuananteeWeight", "weight", "forDateTime", "bidAcceptedByDateTime", "clientAmount", "remarks");
                d.addProperty("requirementId", num(parent, "id"));
                d.addProperty("clientId", Json.num(req, "clientId"));
                d.addProperty("createdById", Json.num(req, "createdById"));
                d.addProperty("createdAt", now());
                d.addProperty("isCancelled", false);
                out.add(requirementView(db().insert("requirementDetails", d), Json.num(req, "createdById")));
            }
            return ok("Requirement created successfully", out);
        });
        // #80 notify the bidders of new requirements
        post("bid/v1/push_notification", r -> {
            db().insert("notifications", of("loginUserId", r.num("loginUserId"), "deviceToken", r.str("deviceToken"),
                    "createdAt", now(), "type", "NEW_REQUIREMENT"));
            return ok("Notification sent", null);
        });
        // #81 cities for requirements
        post("bid/v1/get_cities", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : db().all("cities")) a.add(Json.pick(c, "id", "name"));
            return ok(of("cities", a));
        });
        // #82 cancel a requirement
        get("bid/v1/cancel_requirement/{id}", r -> {
            JsonObject d = db().byId("requirementDetails", r.group(0));
            if (d == null) return fail(404, "Requirement not found");
            if (num(d, "bookedById") > 0) return fail(400, "Requirement already booked");
            d.addProperty("isCancelled", true);
            d.addProperty("cancelAt", now());
            return ok("Requirement cancelled successfully", null);
        });
        // #83 the user has seen a requirement
        post("bid/v1/requirement_status", r -> {
            JsonObject s = r.obj("requirementStatus");
            long userId = Json.num(s, "userId"), reqId = Json.num(s, "requirementId");
            if (db().where("requirementStatuses", x -> num(x, "userId") == userId && num(x, "requirementId") == reqId).isEmpty()) {
                db().insert("requirementStatuses", of("userId", userId, "requirementId", reqId, "seenAt", now()));
            }
            return ok(null);
        });
        // a bid on an open requirement (SubmitBidActivity)
        post("bid/v1/submit_bid", r -> {
            JsonObject b = r.obj("bidDetails");
            JsonObject d = db().byId("requirementDetails", Json.num(b, "requirementDetailsId"));
            if (d == null || Json.bool(d, "isCancelled")) return fail(404, "Requirement not found");
            if (num(d, "bookedById") > 0) return fail(400, "Requirement already booked");
            if (num(d, "bidAcceptedByDateTime") < now()) return fail(400, "Bidding is closed");
            if (Json.toDouble(str(b, "bidAmount")) <= 0) return fail(400, "Invalid bid amount");
            JsonObject bid = db().insert("bids", of("requirementDetailsId", num(d, "id"), "bidById", Json.num(b, "bidById"),
                    "bidByName", str(b, "bidByName"), "bidAmount", Json.toDouble(str(b, "bidAmount")),
                    "vehicleTypeId", num(d, "vehicleTypeId"), "partyName", str(b, "partyName"),
                    "partyPhone", str(b, "partyPhone"), "remarks", str(b, "remarks"), "createdAt", now(), "isCancelled", false));
            return ok("Bid submitted successfully", bid);
        });
        // #84 the bids on a requirement: all of them for its creator, a bidder's own ones for anyone else
        post("bid/v1/get_bid_by_requirement_details_id", r -> {
            JsonObject d = db().byId("requirementDetails", r.num("requirementDetailsId"));
            boolean creator = d != null && num(d, "createdById") == r.num("userId");
            JsonArray out = new JsonArray();
            for (JsonObject b : db().where("bids", b -> num(b, "requirementDetailsId") == r.num("requirementDetailsId")
                    && !Json.bool(b, "isCancelled") && (creator || num(b, "bidById") == r.num("userId")))) {
                JsonObject v = b.deepCopy();
                v.addProperty("vehicleTypeName", str(db().byId("vehicleCategories", num(b, "vehicleTypeId")), "name"));
                out.add(v);
            }
            return ok(of("bidDetails", out));
        });
        // #85 book a bid
        post("bid/v1/close_bid", r -> {
            JsonObject c = r.obj("bidCloseDetails");
            JsonObject d = db().byId("requirementDetails", Json.num(c, "requirementDetailsId"));
            JsonObject bid = db().byId("bids", Json.num(c, "finalBidId"));
            if (d == null || bid == null) return fail(404, "Requirement or bid not found");
            if (num(d, "bookedById") > 0) return fail(400, "Requirement already booked");
            d.addProperty("bookedById", Json.num(c, "bookedById"));
            d.addProperty("bookedByName", str(c, "bookedByName"));
            d.addProperty("finalBidValue", Json.toDouble(str(c, "bidAmount")));
            d.addProperty("finalRemarks", str(c, "finalRemarks"));
            d.addProperty("finalBidId", num(bid, "id"));
            d.addProperty("finalBidDateAndTime", now());
            d.addProperty("selectedBidBidderId", num(bid, "bidById"));
            d.addProperty("rewardedTo", str(bid, "bidByName"));
            d.addProperty("vendorBrokerName", str(bid, "partyName"));
            d.addProperty("vendorBrokerNo", str(bid, "partyPhone"));
            d.addProperty("vendorAmount", Math.round(Json.dbl(bid, "bidAmount")));
            return ok("Bid booked successfully", null);
        });
        // #86 undo a booking
        post("bid/v1/bid_cancel", r -> {
            JsonObject c = r.obj("bidCancelDetails");
            JsonObject d = db().byId("requirementDetails", Json.num(c, "requirementDetailsId"));
            if (d == null) return fail(404, "Requirement not found");
            for (String k : new String[]{"bookedById", "bookedByName", "finalBidValue", "finalBidId", "finalBidDateAndTime",
                    "selectedBidBidderId", "rewardedTo", "vendorBrokerName", "vendorBrokerNo", "vendorAmount"}) {
                d.remove(k);
            }
            d.addProperty("cancelRemarks", str(c, "cancelRemarks"));
            return ok("Booking cancelled successfully", null);
        });
        // #87 withdraw one or more bids
        post("bid/v1/cancel_bid_by_user", r -> {
            JsonElement e = r.body.get("bidCancelDetails");
            JsonArray items = new JsonArray();
            if (e != null && e.isJsonArray()) items = e.getAsJsonArray();
            else if (e != null && e.isJsonObject()) items.add(e);
            if (items.size() == 0) return fail(400, "No bids given");
            for (JsonElement x : items) {
                JsonObject bid = db().byId("bids", Json.num(x.getAsJsonObject(), "bidCancelId"));
                if (bid == null) return fail(404, "Bid not found");
                bid.addProperty("isCancelled", true);
                bid.addProperty("cancelRemarks", str(x.getAsJsonObject(), "cancelRemarks"));
            }
            return ok("Bid cancelled successfully", null);
        });
    }
}
