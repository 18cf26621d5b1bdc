package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for outdoor trips and GPS tracking (#14-#21, #142) and for
 * leads / clients / vendors / branches and uploads (#22-#36). Numbers as in ../shared/endpoints.md.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.get;
import static backend.BackendServer.post;
import static backend.BackendServer.route;
import static backend.Json.num;
import static backend.Json.of;
import static backend.Json.str;
import static backend.Routes.db;
import static backend.Routes.fail;
import static backend.Routes.list;
import static backend.Routes.now;
import static backend.Routes.ok;
import static backend.Routes.user;

final class Routes2 {

    private Routes2() {
    }

    static void register() {
        trips();
        tracker();
        clients();
        Routes3.register();
    }

    // ---------------------------------------------------------------- geometry

    /** great-circle distance in km between two "lat,lon" texts (0 if either is not a position) */
    static double km(String a, String b) {
        double[] p = latLon(a), q = latLon(b);
        if (p == null || q == null) return 0;
        return km(p[0], p[1], q[0], q[1]);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static double[] latLon(String s) {
        if (s == null) return null;
        String[] parts = s.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** the path length of the user's tracker positions between from and to, with the two end points */
    static double travelled(long userId, String startLatLong, long from, String endLatLong, long to) {
        List<double[]> path = new ArrayList<>();
        double[] s = latLon(startLatLong);
        if (s != null) path.add(s);
        List<JsonObject> pts = db().where("trackerPositions", p -> num(p, "userId") == userId
                && num(p, "time") >= from && num(p, "time") <= to);
        pts.sort(Comparator.comparingLong(p -> num(p, "time")));
        for (JsonObject p : pts) path.add(new double[]{Json.dbl(p, "lat"), Json.dbl(p, "lon")});
        double[] e = latLon(endLatLong);
        if (e != null) path.add(e);
        double d = 0;
        for (int i = 1; i < path.size(); i++) d += km(path.get(i - 1)[0], path.get(i - 1)[1], path.get(i)[0], path.get(i)[1]);
        return d;
    }

    // ---------------------------------------------------------------- outdoor trips (#14-#20)

    /** a trip as parseCurrentOutdoor / parseOutdoorHistory read it */
    static JsonObject tripView(JsonObject t) {
        JsonObject v = Json.pick(t, "id", "userId", "contactPerson", "contactPersonDesignation", "visitReason",
                "startAddress", "startLatLong", "endAddress", "endLatLong", "km", "travelMode", "isActive", "conclusion",
                "createBy", "createDate", "odEndDateTime", "vendorId", "vendorName", "clientId", "clientName", "name",
                "address", "phone", "remarks", "type");
        // km is stored in kilometres; OutdoorsModel's distance (TripHistoryAdapter) is read in metres
        if (t.has("km")) v.addProperty("km", String.valueOf(round2(Json.dbl(t, "km") * 1000)));
        JsonObject c = db().byId("clients", num(t, "clientId"));
        if (c != null) {
            v.addProperty("clientName", str(c, "name"));
            v.addProperty("clientCreationDateTime", str(c, "createdAt"));
            v.addProperty("clientDesignation", str(c, "designation"));
        }
        JsonObject ven = db().byId("vendors", num(t, "vendorId"));
        if (ven != null) {
            if (str(v, "vendorName").isEmpty()) v.addProperty("vendorName", str(ven, "name"));
            v.addProperty("vendorCreationDateTime", str(ven, "createdAt"));
            v.addProperty("vendorDesignation", str(ven, "designation"));
        }
        return v;
    }

    static JsonObject activeTrip(long userId) {
        for (JsonObject t : db().where("trips", "userId", userId)) if (Json.bool(t, "isActive")) return t;
        return null;
    }

    private static void trips() {
        // #14 per user and day, the distance travelled on OD and its conveyance amount
        post("client_communicatin/v3/get/all/od/distance", r -> {
            JsonObject me = user(r.num("userId"));
            long company = r.has("companyId") ? r.num("companyId") : me == null ? 0 : num(me, "hrmsCompanyId");
            JsonArray rows = new JsonArray();
            for (JsonObject od : db().all("odRecords")) {
                JsonObject u = user(num(od, "userId"));
                if (u == null || num(u, "hrmsCompanyId") != company) continue;
                if (!Json.inDays(num(od, "createdDate"), r.str("fromDate"), r.str("toDate"))) continue;
                long end = Json.bool(od, "isOdOn") ? now() : num(od, "endTime");
                double d = travelled(num(od, "userId"), str(od, "startLatLong"), num(od, "createdDate"),
                        str(od, "endLatLong"), end);
                JsonObject rate = db().byId("convenseRates", num(od, "convenseRateId"));
                double amount = rate == null ? 0 : d * Json.dbl(rate, "ratePerKm");
                // the user's client meetings of that OD day (ClientVisitFragment lists them)
                String day = Json.format(num(od, "createdDate"), "yyyy-MM-dd");
                JsonArray meetings = new JsonArray();
                for (JsonObject m : db().where("meetings", m -> num(m, "userId") == num(u, "id") && num(m, "clientId") > 0
                        && Json.inDays(num(m, "createdDateTime"), day, day))) meetings.add(Routes3.meetingView(m));
                rows.add(of("startDate", day, "userName", str(u, "name"),
                        "userId", num(u, "id"), "totalDistance", round2(d), "totalAmountForOd", round2(amount),
                        "clientCommunicationDtoList", meetings));
            }
            return ok(of("dataList", rows, "headerList", Routes3.meetingHeaders()));
        });

        // #15 start a trip to a client / vendor / anonymous party; 409 while another trip runs
        post("outwork/create_od", r -> {
            long userId = Json.toLong(str(r.obj("users"), "id"));
            if (user(userId) == null) return fail(404, "User not found");
            if (activeTrip(userId) != null) return fail(409, "A trip is already running");
            if (r.num("id") > 0 && db().byId("trips", r.num("id")) != null) return fail(409, "Trip already exists");
            long start = Json.millis(r.str("tripStartTime"));
            JsonObject t = Json.pick(r.body, "contactPerson", "contactPersonDesignation", "visitReason", "vendorName",
                    "startAddress", "startLatLong", "travelMode", "conclusion", "deviceType", "token", "isEnableTrackerApi",
                    "phone", "relationshipType", "remarks", "address", "name");
            t.addProperty("id", r.num("id"));
            t.addProperty("userId", userId);
            t.addProperty("clientId", Json.toLong(str(r.obj("client"), "id")));
            t.addProperty("vendorId", Json.toLong(str(r.obj("vendor"), "id")));
            t.addProperty("type", r.num("type"));
            t.addProperty("isActive", true);
            t.addProperty("createBy", str(user(userId), "name"));
            t.addProperty("createDate", start > 0 ? start : now());
            return ok("Trip started", tripView(db().insert("trips", t)));
        });

        // #16 the user's running trip; 405 = none
        post("outwork/current_od", r -> {
            JsonObject t = activeTrip(r.num("id"));
            return t == null ? fail(405, "No active trip") : ok(tripView(t));
        });

        // #17 end a trip: its end point, time and distance
        post("outwork/end_od", r -> {
            JsonObject t = db().byId("trips", r.num("id"));
            if (t == null) return fail(404, "Trip not found");
            if (!Json.bool(t, "isActive")) return fail(400, "Trip already ended");
            long end = Json.millis(r.str("tripStopTime"));
            if (end <= 0) end = now();
            t.addProperty("isActive", false);
            t.addProperty("endLatLong", r.str("endLatLong"));
            t.addProperty("endAddress", r.str("endAddress"));
            t.addProperty("odEndDateTime", end);
            t.addProperty("km", String.valueOf(round2(travelled(num(t, "userId"), str(t, "startLatLong"),
                    num(t, "createDate"), r.str("endLatLong"), end))));
            return ok("Trip ended", tripView(t));
        });

        // #18 the user's ended trips, newest first; 405 = none
        post("outwork/get_od_history", r -> {
            List<JsonObject> ended = db().where("trips", t -> num(t, "userId") == r.num("id") && !Json.bool(t, "isActive"));
            if (ended.isEmpty()) return fail(405, "No trip history");
            ended.sort(Comparator.comparingLong((JsonObject t) -> num(t, "createDate")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject t : ended) out.add(tripView(t));
            return ok(out);
        });

        // #19 the conclusion of a trip
        post("outwork/update_conclusion", r -> {
            JsonObject t = db().byId("trips", r.num("id"));
            if (t == null) return fail(404, "Trip not found");
            for (String k : new String[]{"conclusion", "contactPerson", "visitReason", "contactPersonDesignation", "phone"}) {
                if (r.has(k)) t.addProperty(k, r.str(k));
            }
            return ok("Conclusion updated", tripView(t));
        });

        // #20 the tracker flag of a trip
        post("outwork/update_od", r -> {
            JsonObject t = db().byId("trips", r.num("id"));
            if (t == null) return fail(404, "Trip not found");
            t.addProperty("isEnableTrackerApi", "true");
            return ok("Updated", tripView(t));
        });
    }

    // ---------------------------------------------------------------- GPS tracker (#21, #142)

    private static void tracker() {
        // #21 OsmAnd-style position report: ?id=AndGalvatro_{userId}&timestamp=&lat=&lon=...
        route("*", "", r -> {
            if (!r.query.containsKey("id") || !r.query.containsKey("lat")) return fail(404, "No such endpoint");
            String device = r.query.get("id");
            long ts = Json.toLong(r.query.get("timestamp"));
            if (ts > 0 && ts < 100_000_000_000L) ts *= 1000;
            long userId = device.startsWith("AndGalvatro_") ? Json.toLong(device.substring("AndGalvatro_".length())) : 0;
            if (db().first("gpsDevices", "uniqueId", device) == null) {
                db().insert("gpsDevices", of("name", device, "uniqueId", device, "status", "online"));
            }
            db().insert("trackerPositions", of("deviceId", device, "userId", userId, "time", ts > 0 ? ts : now(),
                    "lat", Json.toDouble(r.query.get("lat")), "lon", Json.toDouble(r.query.get("lon")),
                    "speed", r.query.get("speed"), "bearing", r.query.get("bearing"), "altitude", r.query.get("altitude"),
                    "accuracy", r.query.get("accuracy"), "batt", r.query.get("batt")));
            return BackendServer.Res.status(200, "");
        });

        // #142 the tracker server's device list, and deleting one
        get("api/devices", r -> {
            if (r.authorization == null) return BackendServer.Res.status(401, "");
            JsonArray out = new JsonArray();
            for (JsonObject d : db().all("gpsDevices")) out.add(Json.pick(d, "id", "name", "uniqueId", "status"));
            return out;
        });
        route("DELETE", "api/devices/{id}", r -> {
            if (r.authorization == null) return BackendServer.Res.status(401, "");
            JsonObject d = db().byId("gpsDevices", r.group(0));
            if (d == null) return BackendServer.Res.status(404, "");
            db().remove("gpsDevices", d);
            return BackendServer.Res.status(204, "");
        });
    }

    // ---------------------------------------------------------------- leads / clients / vendors (#22-#36)

    static JsonObject stateRef(long id) {
        JsonObject s = db().byId("states", id);
        return s == null ? of("id", id, "name", "") : of("id", id, "name", str(s, "name"));
    }

    static JsonObject cityRef(long id) {
        JsonObject c = db().byId("cities", id);
        return c == null ? of("id", id, "name", "") : of("id", id, "name", str(c, "name"));
    }

    static JsonObject branchView(JsonObject b, JsonObject client) {
        JsonObject v = Json.pick(b, "id", "address", "latitude", "longitude", "panNumber", "gstNumber", "isDefaultBranch");
        v.addProperty("name", b.has("name") ? str(b, "name") : str(client, "name"));
        v.add("state", stateRef(num(b, "stateId")));
        v.add("city", cityRef(num(b, "cityId")));
        return v;
    }

    /** a client / lead as parseLeadArray, parseLeadModel and parseClient read it */
    static JsonObject clientView(JsonObject c) {
        JsonObject v = Json.copyInto(new JsonObject(), c, "clientBranches", "stateId", "cityId", "clientCurrentStatusId",
                "hrmsCompanyId");
        v.add("stateId", stateRef(num(c, "stateId")));
        v.add("cityId", cityRef(num(c, "cityId")));
        JsonArray branches = new JsonArray();
        for (JsonElement b : Json.arr(c, "clientBranches")) branches.add(branchView(b.getAsJsonObject(), c));
        v.add("clientBranches", branches);
        JsonObject status = db().byId("clientStatuses", num(c, "clientCurrentStatusId"));
        JsonArray possible = new JsonArray();
        if (status != null) {
            v.add("clientCurrentStatus", Json.pick(status, "id", "statusName"));
            for (JsonObject s : db().where("clientStatuses", "hrmsCompanyId", num(status, "hrmsCompanyId"))) {
                if (num(s, "srNo") > num(status, "srNo")) possible.add(Json.pick(s, "id", "statusName"));
            }
        }
        v.add("clientPossibleStatusList", possible);
        v.addProperty("isClientUpdatable", true);
        if (!c.has("visitingCardUrl")) v.add("visitingCardUrl", JsonNull.INSTANCE);
        return v;
    }

    static JsonObject vendorView(JsonObject v) {
        JsonObject out = Json.copyInto(new JsonObject(), v, "tripLocations");
        JsonArray trips = Json.arr(v, "tripLocations");
        if (trips.size() > 0) {
            JsonObject last = trips.get(trips.size() - 1).getAsJsonObject();
            out.add("recentTripDto", Json.pick(last, "deviceName", "tripDate", "vendorName", "vehicleOwnerTripFare"));
        }
        if (!v.has("visitingCardUrl")) out.add("visitingCardUrl", JsonNull.INSTANCE);
        return out;
    }

    /** the file parts of a request, stored; their URLs */
    static List<String> storeFiles(BackendServer.Req r) {
        List<String> urls = new ArrayList<>();
        for (BackendServer.Upload u : r.files) urls.add(imageUrl(db().putFile(u)));
        return urls;
    }

    static String imageUrl(String name) {
        return str(db().settings(), "imageBaseUrl") + name;
    }

    static final String[] CLIENT_FIELDS = {"name", "contactPerson", "contactNo", "designation", "typeOfIndustry", "pinCode",
            "city", "address", "state", "panCardNumber", "gstNumber", "latitude", "longitude", "website", "remark",
            "term_condition", "emailId", "businessExperience"};

    /** creates (no id) or updates (an id) a client from the request's fields */
    static Object saveClient(BackendServer.Req r) {
        long userId = r.num("userId");
        JsonObject u = user(userId);
        if (u == null) return fail(404, "User not found");
        if (r.str("name").trim().isEmpty()) return fail(400, "Name is required");
        JsonObject c = r.num("id") > 0 ? db().byId("clients", r.num("id")) : null;
        if (r.num("id") > 0 && c == null) return fail(404, "Client not found");
        boolean created = c == null;
        if (created) {
            c = of("userId", userId, "hrmsCompanyId", num(u, "hrmsCompanyId"), "type", "LEAD", "status", "ACTIVE",
                    "createdAt", now(), "deviceType", "Android", "clientBranches", new JsonArray());
        }
        for (String k : CLIENT_FIELDS) if (r.has(k)) c.addProperty(k, r.str(k));
        if (r.has("stateId")) c.addProperty("stateId", r.num("stateId"));
        if (r.has("cityId")) c.addProperty("cityId", r.num("cityId"));
        if (r.has("clientUpdatedStatusId") && r.num("clientUpdatedStatusId") > 0) {
            c.addProperty("clientCurrentStatusId", r.num("clientUpdatedStatusId"));
        } else if (created) {
            JsonObject first = null;
            for (JsonObject s : db().where("clientStatuses", "hrmsCompanyId", num(u, "hrmsCompanyId"))) {
                if (first == null || num(s, "srNo") < num(first, "srNo")) first = s;
            }
            if (first != null) c.addProperty("clientCurrentStatusId", num(first, "id"));
        }
        // the card images: uploaded with this request, or uploaded before (#35) and listed in clientFileUrlList
        List<String> files = Routes3.urls(r, "clientFileUrlList");
        files.addAll(storeFiles(r));
        if (!files.isEmpty()) c.addProperty("visitingCardUrl", String.join(" , ", files));
        if (created) {
            db().insert("clients", c);
            JsonObject b = of("id", nextBranchId(), "address", str(c, "address"), "latitude", str(c, "latitude"),
                    "longitude", str(c, "longitude"), "isDefaultBranch", true, "panNumber", str(c, "panCardNumber"),
                    "gstNumber", str(c, "gstNumber"), "stateId", num(c, "stateId"), "cityId", num(c, "cityId"));
            Json.arr(c, "clientBranches").add(b);
        }
        JsonObject out = clientView(c);
        out.add("clientBranch", out.get("clientBranches")); // the add-client screens read the branches under this name
        return ok(created ? "Client created successfully" : "Client updated successfully", out);
    }

    static long nextBranchId() {
        long max = 0;
        for (JsonObject c : db().all("clients")) {
            for (JsonElement b : Json.arr(c, "clientBranches")) max = Math.max(max, num(b.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    static Object saveVendor(BackendServer.Req r) {
        JsonObject u = user(r.num("userId"));
        if (u == null) return fail(404, "User not found");
        if (r.str("name").trim().isEmpty()) return fail(400, "Name is required");
        JsonObject v = r.num("id") > 0 ? db().byId("vendors", r.num("id")) : null;
        if (r.num("id") > 0 && v == null) return fail(404, "Vendor not found");
        boolean created = v == null;
        if (created) {
            v = of("userId", num(u, "id"), "hrmsCompanyId", num(u, "hrmsCompanyId"), "type", "VENDOR", "status", "ACTIVE",
                    "createdAt", now(), "deviceType", "Android", "balance", 0, "dueInvoicesBalance", 0,
                    "totalInvoicesBalance", 0, "tripLocations", new JsonArray());
        }
        for (String k : new String[]{"name", "contactPerson", "contactNo", "address", "panCardNumber", "gstNumber",
                "designation", "city", "state"}) {
            if (r.has(k)) v.addProperty(k, r.str(k));
        }
        List<String> uploaded = storeFiles(r);
        if (!uploaded.isEmpty()) v.addProperty("visitingCardUrl", uploaded.get(0));
        if (created) db().insert("vendors", v);
        return ok(created ? "Vendor created successfully" : "Vendor updated successfully", vendorView(v));
    }

    private static void clients() {
        // #22 the clients / leads of the user's company
        get("v1/watsoo/fetchVendorListForHrms/{userId}", r -> {
            JsonObject u = user(r.group(0));
            if (u == null) return fail(404, "User not found");
            JsonArray out = new JsonArray();
            for (JsonObject c : db().where("clients", "hrmsCompanyId", num(u, "hrmsCompanyId"))) out.add(clientView(c));
            return ok(out);
        });
        // #23 all clients
        get("v1/example/fetchVendorList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db().all("clients")) out.add(clientView(c));
            return ok(out);
        });
        // #24 / #25 create or update a client (multipart or JSON)
        post("v2/watsoo/saveVendorDetailsForHrms", Routes2::saveClient);
        post("v2/watsoo/saveVendorDetails", Routes2::saveClient);
        // #26 create or update a vendor (vehicle owner)
        post("v2/watsoo/saveVehicleOwnerDetail", Routes2::saveVendor);

        // #27 vendors, by the from / to locations of their trips
        post("v2/watsoo/fetchVehicleOwnerList", r -> {
            String from = r.str("fromLocation").trim(), to = r.str("toLocation").trim();
            JsonArray out = new JsonArray();
            for (JsonObject v : db().all("vendors")) {
                boolean match = from.isEmpty() && to.isEmpty();
                for (JsonElement t : Json.arr(v, "tripLocations")) {
                    JsonObject tl = t.getAsJsonObject();
                    if ((from.isEmpty() || str(tl, "from").equalsIgnoreCase(from))
                            && (to.isEmpty() || str(tl, "to").equalsIgnoreCase(to))) match = true;
                }
                if (match) out.add(vendorView(v));
            }
            return ok(out);
        });
        // #28 the from / to locations of the vendors' trips
        post("v1/get/trip/location/filter", r -> {
            Set<String> from = new LinkedHashSet<>(), to = new LinkedHashSet<>();
            for (JsonObject v : db().all("vendors")) {
                for (JsonElement t : Json.arr(v, "tripLocations")) {
                    from.add(str(t.getAsJsonObject(), "from"));
                    to.add(str(t.getAsJsonObject(), "to"));
                }
            }
            JsonArray f = new JsonArray(), t = new JsonArray();
            from.forEach(f::add);
            to.forEach(t::add);
            return ok(of("fromLocations", f, "toLocations", t));
        });

        // #29 the company's client statuses
        post("client_status/v1/get/company/client/status/master", r -> {
            List<JsonObject> l = db().where("clientStatuses", "hrmsCompanyId", r.num("hrmsCompanyId"));
            l.sort(Comparator.comparingLong(s -> num(s, "srNo")));
            return ok("Success", list(l));
        });

        // #30 / #31 / #32 states and cities
        for (String p : new String[]{"v1/galvatro/stateList", "v1/app/stateList", "v1/vendor/stateList"}) {
            get(p, r -> ok(list(db().all("states"))));
        }
        for (String p : new String[]{"v1/galvatro/cityList/{stateId}", "v1/app/cityList/{stateId}"}) {
            get(p, r -> {
                JsonArray out = new JsonArray();
                for (JsonObject c : db().where("cities", "stateId", Json.toLong(r.group(0)))) out.add(Json.pick(c, "id", "name"));
                return ok(out);
            });
        }
        get("v1/create/city/{stateId}", r -> {
            long stateId = Json.toLong(r.group(0));
            String name = r.str("cityName").trim();
            if (db().byId("states", stateId) == null) return fail(404, "State not found");
            if (name.isEmpty()) return fail(400, "City name is required");
            for (JsonObject c : db().where("cities", "stateId", stateId)) {
                if (str(c, "name").equalsIgnoreCase(name)) return fail(409, "City already exists");
            }
            JsonObject c = db().insert("cities", of("stateId", stateId, "name", name));
            return ok("City created successfully", Json.pick(c, "id", "name"));
        });

        // #33 add or change a client's branch (address)
        BackendServer.Handler saveBranch = r -> {
            JsonObject c = db().byId("clients", r.num("vendorId"));
            if (c == null) return fail(404, "Client not found");
            JsonObject b = null;
            if (r.num("id") > 0) {
                b = Routes.branchOf(c, r.num("id"));
                if (b == null) return fail(404, "Branch not found");
            }
            if (b == null) {
                b = of("id", nextBranchId(), "isDefaultBranch", Json.arr(c, "clientBranches").size() == 0);
                Json.arr(c, "clientBranches").add(b);
            }
            for (String k : new String[]{"address", "panNumber", "gstNumber", "latitude", "longitude"}) {
                if (r.has(k)) b.addProperty(k, r.str(k));
            }
            if (r.body.has("state")) b.addProperty("stateId", Json.num(r.obj("state"), "id"));
            if (r.body.has("city")) b.addProperty("cityId", Json.num(r.obj("city"), "id"));
            return ok("Address saved successfully", branchView(b, c));
        };
        post("v1/app/saveClientAddress", saveBranch);
        post("v1/app/updateClientAddress", saveBranch);

        // #34 one client with its branches
        post("v1/app/fetchVendorVehiclesDetailById/ftl", r -> {
            JsonObject c = db().byId("clients", r.num("vendorId"));
            return c == null ? fail(404, "Client not found") : ok(clientView(c));
        });

        // #35 upload one file; data = its URL
        post("client_communicatin/v1/get/user/expense/file/url", r -> {
            List<String> urls = storeFiles(r);
            return urls.isEmpty() ? fail(400, "No file") : ok("OK", urls.get(0));
        });

        // #36 the server's time when a meeting starts
        get("client_communicatin/v1/get/meeting/start/time", r -> ok(now()));
    }
}
