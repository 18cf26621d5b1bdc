package backend;

/*
 * stubs/backend: endpoints of the backend stand-in for orders and the client ledger (#105-#119), PTL customers,
 * pickups, consignors, dockets and PUD assignment (#120-#135) and adhoc planning of fixed orders (#136-#141).
 * Numbers as in ../shared/endpoints.md.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

final class Routes6 {

    private Routes6() {
    }

    static void register() {
        orders();
        ledger();
        ptl();
        adhocPlanning();
        Routes7.register();
    }

    /** {"responseCode":code,"message":message,"data":data} as the order and ledger screens read it */
    static JsonObject msg(int code, String message, Object data) {
        JsonObject o = of("responseCode", code, "message", message);
        if (data != null) Json.put(o, "data", data);
        return o;
    }

    static String dateText(long millis) {
        return Json.format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    // ---------------------------------------------------------------- orders (#105-#116)

    /** a bound of the orders filter as the app sends it ("MM/dd/yyyy HH:mm:ss", the time of the bound); -1 if none */
    static long filterDate(String s) {
        try {
            return new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss", java.util.Locale.ENGLISH).parse(s).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    static JsonObject status(long id) {
        JsonObject s = db().byId("orderStatuses", id);
        return s == null ? of("id", id, "name", "") : Json.pick(s, "id", "name");
    }

    static JsonObject orderView(JsonObject o) {
        JsonObject v = Json.pick(o, "id", "orderId", "clientName", "clientAddress", "createdBy", "totalNumberOfProducts",
                "totalPrice", "totalCgstPrice", "totalSgstPrice", "totalIgstPrice", "totalProductPriceWithGst");
        v.addProperty("createdAt", dateText(num(o, "createdAt")));
        v.addProperty("deliveryDate", num(o, "deliveryDate") > 0 ? dateText(num(o, "deliveryDate")) : "");
        v.addProperty("lastStatusUpdatedOn", dateText(num(o, "lastStatusUpdatedOn")));
        v.add("orderStatus", status(num(o, "orderStatusId")));
        JsonArray trail = new JsonArray();
        for (JsonElement t : Json.arr(o, "trail")) {
            JsonObject to = t.getAsJsonObject();
            trail.add(of("id", num(to, "id"), "orderId", str(o, "orderId"), "orderStatus", status(num(to, "statusId")),
                    "createdDate", dateText(num(to, "at"))));
        }
        v.add("trailDate", trail);
        v.add("productDto", Json.arr(o, "products").deepCopy());
        return v;
    }

    static double price(long clientId, JsonObject product) {
        for (JsonObject p : db().where("clientPrices", "clientId", clientId)) {
            if (num(p, "productId") == num(product, "id")) return Json.dbl(p, "price");
        }
        return Json.dbl(product, "standardSellingPrice");
    }

    private static void orders() {
        // #105 the order statuses
        get("get/all/order/status", r -> ok(list(db().all("orderStatuses"))));
        // #106 the values the order filter offers
        get("get/all/order/page/data/list", r -> {
            Set<String> clients = new LinkedHashSet<>(), creators = new LinkedHashSet<>(), ids = new LinkedHashSet<>();
            for (JsonObject o : db().all("orders")) {
                clients.add(str(o, "clientName"));
                creators.add(str(o, "createdBy"));
                ids.add(str(o, "orderId"));
            }
            JsonArray c = new JsonArray(), b = new JsonArray(), i = new JsonArray();
            clients.forEach(c::add);
            creators.forEach(b::add);
            ids.forEach(i::add);
            return msg(200, "success", of("clientNameList", c, "createdByNameList", b, "orderIdList", i));
        });
        // #107 orders by filter, a page at a time
        post("getAll/ordersV3", r -> {
            long from = filterDate(r.str("fromDate")), to = filterDate(r.str("toDate"));
            long statusId = Json.num(r.obj("orderStatus"), "id");
            List<JsonObject> found = db().where("orders", o -> {
                if (from > 0 && num(o, "createdAt") < from) return false;
                if (to > 0 && num(o, "createdAt") > to) return false;
                if (!r.str("orderId").isEmpty() && !str(o, "orderId").equals(r.str("orderId"))) return false;
                if (statusId > 0 && num(o, "orderStatusId") != statusId) return false;
                if (!r.str("clientName").isEmpty() && !str(o, "clientName").equals(r.str("clientName"))) return false;
                return r.str("createdUserName").isEmpty() || str(o, "createdBy").equals(r.str("createdUserName"));
            });
            found.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createdAt")).reversed());
            int size = (int) (r.num("pageSize") > 0 ? r.num("pageSize") : 10), page = (int) Math.max(0, r.num("pageNo"));
            JsonArray data = new JsonArray();
            for (int i = page * size; i < found.size() && data.size() < size; i++) data.add(orderView(found.get(i)));
            return of("responseCode", 200, "paginationData", of("data", data, "numberOfElements", data.size(),
                    "totalElements", found.size(), "totalPages", (found.size() + size - 1) / size));
        });
        // #108 the next status of an order (PUT; answers 201)
        route("PUT", "update/orderStatus", r -> {
            JsonObject o = db().first("orders", "orderId", r.str("orderId"));
            if (o == null) return msg(404, "Order not found", null);
            long statusId = Json.num(r.obj("orderStatus"), "id");
            if (db().byId("orderStatuses", statusId) == null) return msg(400, "Unknown status", null);
            if (num(o, "orderStatusId") >= 5) return msg(400, "Order is already closed", null);
            if (statusId <= num(o, "orderStatusId")) return msg(400, "Status can only move forward", null);
            o.addProperty("orderStatusId", statusId);
            o.addProperty("lastStatusUpdatedOn", now());
            if (statusId == 5) o.addProperty("deliveryDate", now());
            JsonArray trail = Json.arr(o, "trail");
            trail.add(of("id", trail.size() + 1, "statusId", statusId, "at", now(), "remarks", r.str("remarks"),
                    "images", r.body.has("images") ? r.body.get("images").deepCopy() : new JsonArray()));
            o.add("trail", trail);
            return msg(201, "Order status updated to " + str(status(statusId), "name"), orderView(o));
        });
        // #109 upload a file (multipart); data = its URL
        post("v1/uploadFile", r -> {
            List<String> urls = Routes2.storeFiles(r);
            return urls.isEmpty() ? msg(400, "No file", null) : msg(200, "File uploaded", urls.get(0));
        });
        // #110 the company's products
        get("api/get/all/products", r -> msg(200, "success", list(db().where("products", "companyId", r.num("companyId")))));
        // #111 the clients that can order
        post("getAll/clients/byUserAndHrmsId", r -> {
            JsonObject u = user(r.num("userId"));
            if (u == null) return msg(404, "User not found", null);
            JsonArray out = new JsonArray();
            for (JsonObject c : db().where("clients", "hrmsCompanyId", num(u, "hrmsCompanyId"))) {
                JsonArray branches = new JsonArray();
                for (JsonElement b : Json.arr(c, "clientBranches")) branches.add(str(b.getAsJsonObject(), "address"));
                out.add(of("id", num(c, "id"), "name", str(c, "name"), "address", str(c, "address"), "email", str(c, "emailId"),
                        "stateId", num(c, "stateId"), "clientBranches", branches, "userId", r.num("userId"),
                        "hrmsUserId", r.num("hrmsUserId")));
            }
            return msg(200, "success", out);
        });
        // #112 a client's price of a product (plain text)
        get("get/clientwise/product/price", r -> {
            JsonObject p = db().byId("products", r.num("productId"));
            if (p == null) return BackendServer.Res.status(404, "");
            double v = price(r.num("clientId"), p);
            return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
        });
        // #113 a new order; GST split by the client's and the user's states (answers 201)
        post("create/order", r -> {
            JsonObject c = db().byId("clients", r.num("clientId"));
            if (c == null) return msg(404, "Client not found", null);
            JsonArray items = Json.arr(r.body, "order");
            if (items.size() == 0) return msg(400, "No products in the order", null);
            boolean sameState = r.num("clientStateId") == r.num("userStateId");
            double total = 0, cgst = 0, sgst = 0, igst = 0;
            int count = 0;
            JsonArray products = new JsonArray();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject p = db().byId("products", Json.num(Json.obj(it, "product"), "id"));
                if (p == null) return msg(404, "Product not found", null);
                long qty = num(it, "quantity");
                if (qty <= 0) return msg(400, "Quantity must be greater than 0", null);
                if (num(p, "physicalAvailableQuantity") < qty) return msg(400, str(p, "productName") + ": not enough stock", null);
                double line = it.has("totalPrice") ? Json.dbl(it, "totalPrice") : qty * price(r.num("clientId"), p);
                double lc = sameState ? line * Json.dbl(p, "cgst") / 100 : 0, ls = sameState ? line * Json.dbl(p, "sgst") / 100 : 0;
                double li = sameState ? 0 : line * Json.dbl(p, "igst") / 100;
                p.addProperty("physicalAvailableQuantity", num(p, "physicalAvailableQuantity") - qty);
                JsonObject pd = p.deepCopy();
                pd.addProperty("numberOfQuantity", qty);
                pd.addProperty("perUnitPrice", line / qty); // the price the order was made at, not the catalogue's cost
                pd.addProperty("totalPrice", line);
                pd.addProperty("cgstPrice", lc);
                pd.addProperty("sgstPrice", ls);
                pd.addProperty("igstPrice", li);
                pd.addProperty("afterAddedGstTotalPrice", line + lc + ls + li);
                products.add(pd);
                total += line;
                cgst += lc;
                sgst += ls;
                igst += li;
                count++;
            }
            long t = now();
            JsonObject o = db().insert("orders", of("clientId", num(c, "id"), "clientName", r.str("clientName"),
                    "clientAddress", r.str("clientAddress"), "clientEmailAddress", r.str("clientEmailAddress"),
                    "companyId", r.num("companyId"), "createdByUserId", r.num("createdByUserId"), "createdBy", r.str("createdByUserName"),
                    "createdAt", t, "lastStatusUpdatedOn", t, "deliveryDate", 0, "orderStatusId", 1,
                    "totalNumberOfProducts", count, "totalPrice", Routes2.round2(total), "totalCgstPrice", Routes2.round2(cgst),
                    "totalSgstPrice", Routes2.round2(sgst), "totalIgstPrice", Routes2.round2(igst),
                    "totalProductPriceWithGst", Routes2.round2(total + cgst + sgst + igst), "products", products,
                    "trail", new JsonArray()));
            o.addProperty("orderId", "ORD" + (1000 + num(o, "id")));
            Json.arr(o, "trail").add(of("id", 1, "statusId", 1, "at", t));
            return msg(201, "Order " + str(o, "orderId") + " created successfully", orderView(o));
        });
        // #114 / #115 one order
        get("get/order/details/byOrderId", r -> {
            JsonObject o = db().first("orders", "orderId", r.str("orderId"));
            if (o == null) return msg(404, "Order not found", null);
            JsonObject v = orderView(o);
            return msg(200, "success", of("orderId", str(o, "orderId"), "address", str(o, "clientAddress"),
                    "expectedArrivaldate", num(o, "deliveryDate") > 0 ? dateText(num(o, "deliveryDate")) : "",
                    "orderTrail", v.get("trailDate")));
        });
        get("get/order/by/orderID", r -> {
            JsonObject o = db().first("orders", "orderId", r.str("orderId"));
            return o == null ? msg(404, "Order not found", null) : msg(200, "success", orderView(o));
        });
        // #116 states (order form)
        get("get/all/state", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : db().all("states")) out.add(of("stateId", num(s, "id"), "stateName", str(s, "name")));
            return msg(200, "success", out);
        });
    }

    // ---------------------------------------------------------------- ledger (#117-#119)

    static JsonObject accountView(JsonObject a) {
        JsonObject v = Json.pick(a, "id", "clientId", "openingBalance", "currentBalance");
        v.addProperty("clientName", str(db().byId("clients", num(a, "clientId")), "name"));
        List<JsonObject> tx = db().where("ledgerTransactions", "clientId", num(a, "clientId"));
        tx.sort(Comparator.comparingLong(t -> num(t, "createdAt")));
        if (!tx.isEmpty()) {
            JsonObject last = tx.get(tx.size() - 1);
            v.addProperty("lastTransactionId", str(last, "transactionId"));
            v.addProperty("lastTransactionAmount", Json.dbl(last, "creditAmount") + Json.dbl(last, "debitAmount"));
            v.addProperty("lastTransactionDate", dateText(num(last, "createdAt")));
            v.addProperty("lastTransactionRemark", str(last, "remark"));
        } else {
            v.addProperty("lastTransactionId", "");
            v.addProperty("lastTransactionDate", "");
            v.addProperty("lastTransactionRemark", "");
        }
        return v;
    }

    private static void ledger() {
        get("get/all/client/account/details", r -> {
            JsonObject u = user(r.num("userId"));
            if (u == null) return msg(404, "User not found", null);
            List<JsonObject> found = db().where("ledgerAccounts", a -> {
                JsonObject c = db().byId("clients", num(a, "clientId"));
                return c != null && num(c, "hrmsCompanyId") == num(u, "hrmsCompanyId");
            });
            int size = (int) (r.num("pageSize") > 0 ? r.num("pageSize") : 1000), page = (int) Math.max(0, r.num("pageNo"));
            JsonArray data = new JsonArray();
            for (int i = page * size; i < found.size() && data.size() < size; i++) data.add(accountView(found.get(i)));
            return msg(200, "success", of("data", data, "numberOfElements", data.size(), "totalElements", found.size(),
                    "totalPages", (found.size() + size - 1) / size));
        });
        get("get/client/payment/details/byId", r -> {
            JsonObject a = db().first("ledgerAccounts", "clientId", r.num("clientId"));
            if (a == null) return msg(404, "Account not found", null);
            List<JsonObject> tx = db().where("ledgerTransactions", "clientId", r.num("clientId"));
            tx.sort(Comparator.comparingLong((JsonObject t) -> num(t, "createdAt")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject t : tx) {
                JsonObject v = Json.pick(t, "id", "clientId", "transactionId", "transactionDetails", "creditAmount", "debitAmount", "remark");
                v.addProperty("createdDate", dateText(num(t, "createdAt")));
                data.add(v);
            }
            JsonObject res = msg(200, "success", accountView(a));
            res.add("paginationData", of("data", data, "numberOfElements", data.size(), "totalElements", data.size(), "totalPages", 1));
            return res;
        });
        // #119 a credit (type 1) or debit (type 2) on a client's account (answers 201)
        post("create/new/transaction", r -> {
            JsonObject a = db().first("ledgerAccounts", "clientId", r.num("clientId"));
            if (a == null) return msg(404, "Account not found", null);
            double amount = Json.toDouble(r.str("amount"));
            if (amount <= 0) return msg(400, "Amount must be greater than 0", null);
            boolean credit = r.str("transactionTypeId").equals("1");
            long at = Json.millis(r.str("creationDate"));
            JsonObject t = db().insert("ledgerTransactions", of("clientId", r.num("clientId"), "orderId", r.str("orderId"),
                    "creditAmount", credit ? amount : null, "debitAmount", credit ? null : amount, "remark", r.str("remark"),
                    "createdAt", at > 0 ? at : now()));
            t.addProperty("transactionId", "TXN" + (10000 + num(t, "id")));
            // the ledger screen offers the trail's transactionDetails as the order ids to pick
            t.addProperty("transactionDetails", r.str("orderId"));
            a.addProperty("currentBalance", Routes2.round2(Json.dbl(a, "currentBalance") + (credit ? amount : -amount)));
            return msg(201, "Transaction created successfully", accountView(a));
        });
    }

    // ---------------------------------------------------------------- PTL (#120-#135)

    static JsonObject customerView(JsonObject c) {
        JsonObject v = Json.pick(c, "id", "companyName", "address", "phoneNo", "clientCode");
        v.add("branch", of("id", num(c, "branchId")));
        return v;
    }

    static JsonObject pin(String code) {
        return db().first("pinCodes", "pinCode", code);
    }

    static JsonObject ptlOrderView(JsonObject o) {
        JsonObject v = Json.pick(o, "id", "orderNumber", "expectedPickupDate", "contactPersonName", "contactPersonMobile",
                "toalActualWeight", "totalValumaticWeight", "totalPackets", "createdAt", "status", "clientCode");
        v.add("branch", of("id", num(o, "branchId"), "branchName", str(db().byId("branches", num(o, "branchId")), "branchName")));
        v.add("fromPincodeId", of("pinCode", str(o, "fromPincode")));
        v.add("toPincodeId", of("pinCode", str(o, "toPincode")));
        v.add("toPinCodes", of("pinCode", str(o, "toPincode")));
        JsonObject pud = db().byId("pudUsers", num(o, "pickupAssignedToId"));
        if (pud != null) v.add("pickupAssignedTo", Json.pick(pud, "id", "name", "contactNumber"));
        v.add("dockets", Json.arr(o, "dockets").deepCopy());
        return v;
    }

    static JsonObject docket(String number) {
        for (JsonObject o : db().all("ptlOrders")) {
            for (JsonElement d : Json.arr(o, "dockets")) {
                if (str(d.getAsJsonObject(), "docketNumber").equals(number)) return d.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject orderOfDocket(String number) {
        for (JsonObject o : db().all("ptlOrders")) {
            for (JsonElement d : Json.arr(o, "dockets")) {
                if (str(d.getAsJsonObject(), "docketNumber").equals(number)) return o;
            }
        }
        return null;
    }

    private static void ptl() {
        // #120 / #121 the PTL customers of a user, and adding one by its code
        get("v1_web/get/client/user/{userId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db().all("ptlCustomers")) {
                for (JsonElement u : Json.arr(c, "userIds")) if (u.getAsLong() == Json.toLong(r.group(0))) out.add(customerView(c));
            }
            return ok(out);
        });
        get("v1_web/set/client/user/{userId}/{clientCode}", r -> {
            JsonObject c = db().first("ptlCustomers", "clientCode", r.group(1));
            if (c == null) return fail(404, "No customer with code " + r.group(1));
            long userId = Json.toLong(r.group(0));
            JsonArray users = Json.arr(c, "userIds");
            for (JsonElement u : users) if (u.getAsLong() == userId) return fail(409, "Customer already added");
            users.add(userId);
            c.add("userIds", users);
            return ok("Customer added successfully", customerView(c));
        });
        // #122 a customer's pickup orders of one history type (1 or scheduled, 2 or intransit, 3 or delivered; the tabs send the names)
        get("orders/search/filtered/mobile/order/history/{type}/{customerCode}", r -> {
            String type = r.group(0).toLowerCase();
            String status = type.equals("1") || type.equals("scheduled") ? "SCHEDULED"
                    : type.equals("2") || type.equals("intransit") ? "IN_TRANSIT" : "DELIVERED";
            long from = Json.millis(r.str("fromDate")), to = Json.millis(r.str("toDate"));
            String search = r.str("search").equals("null") ? "" : r.str("search").trim();
            List<JsonObject> found = db().where("ptlOrders", o -> str(o, "clientCode").equals(r.group(1))
                    && str(o, "status").equals(status)
                    && (r.str("branch").isEmpty() || Json.num(Json.obj(o, "clientBranch"), "id") == r.num("branch"))
                    && (from <= 0 || num(o, "createdAt") >= from) && (to <= 0 || num(o, "createdAt") <= to + 86_399_999L)
                    && (search.isEmpty() || str(o, "orderNumber").contains(search) || str(o, "contactPersonName").contains(search)));
            found.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createdAt")).reversed());
            // "page" is the number of rows the tab already holds (the offset of the next rows)
            long size = r.num("size") > 0 ? r.num("size") : 20, offset = Math.max(0, r.num("page"));
            JsonArray out = new JsonArray();
            for (int i = (int) offset; i < found.size() && out.size() < size; i++) out.add(ptlOrderView(found.get(i)));
            return of("success", true, "orderList", out, "totalElements", found.size());
        });
        // #123 a customer's branches
        get("v1_web/find/client/branches/{customerCode}", r -> {
            JsonObject c = db().first("ptlCustomers", "clientCode", r.group(0));
            if (c == null) return fail(404, "Customer not found");
            return ok(of("clientId", num(c, "id"), "clientName", str(c, "companyName"), "clientBranchList", Json.arr(c, "branches").deepCopy()));
        });
        // #124 request a pickup
        post("orders/v2/add_order", r -> {
            JsonObject c = db().first("ptlCustomers", "clientCode", r.str("clientCode"));
            if (c == null) return fail(404, "Customer not found");
            if (pin(r.str("fromPincode")) == null || pin(r.str("toPincode")) == null) return fail(400, "Pin code not serviceable");
            long date = Json.millis(r.str("expectedPickupDate"));
            JsonObject o = db().insert("ptlOrders", of("clientCode", r.str("clientCode"), "branchId", num(c, "branchId"),
                    "fromPincode", r.str("fromPincode"), "toPincode", r.str("toPincode"), "expectedPickupDate", date > 0 ? date : now(),
                    "expectedPickupTime", r.str("expectedPickupTime"), "contactPersonName", r.str("contactPersonName"),
                    "contactPersonMobile", r.str("contactPersonMobile"), "toalActualWeight", r.str("aproxTotalWeight"),
                    "totalValumaticWeight", r.str("aproxVolumetricWeight"), "totalPackets", r.str("totalPackets"),
                    "clientBranch", r.body.has("clientBranch") ? r.body.get("clientBranch").deepCopy() : null,
                    "requestFrom", r.str("requestFrom"), "status", "SCHEDULED", "createdAt", now(), "pickupAssignedToId", 0,
                    "dockets", new JsonArray()));
            o.addProperty("orderNumber", "ORD-" + (1000 + num(o, "id")));
            return ok("Pickup requested successfully", ptlOrderView(o));
        });
        // #125-#127 states, cities, pin codes (consignor form)
        get("web/get/all/state", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : db().all("states")) out.add(of("id", num(s, "id"), "stateName", str(s, "name")));
            return ok(out);
        });
        post("web/get/all/city", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db().where("cities", "stateId", r.num("stateId"))) out.add(of("id", num(c, "id"), "cityName", str(c, "name")));
            return ok(out);
        });
        post("web/get/pinCode/by/city", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db().where("pinCodes", "cityId", r.num("cityId"))) {
                out.add(Json.pick(p, "id", "pinCode", "withInDelieveryArea", "isActive", "isserviceable"));
            }
            return ok(out);
        });
        // #128 a consignor of a client; data = its id
        post("v3_common-web/v1/create/consignor", r -> {
            if (r.str("fromContactPersonName").trim().isEmpty()) return fail(400, "Name is required");
            JsonObject city = db().byId("cities", Json.num(r.obj("fromCity"), "id"));
            JsonObject pin = db().byId("pinCodes", Json.num(r.obj("fromPinCodes"), "id"));
            if (city == null || pin == null) return fail(400, "City and pin code are required");
            JsonObject c = db().insert("consignors", of("clientId", r.num("clientId"), "branchId", r.num("branchId"),
                    "fromContactPersonName", r.str("fromContactPersonName"), "fromcontactphone", r.str("fromContactPersonPhone"),
                    "fromAddress", r.str("fromAddress"), "cityId", num(city, "id"), "pinCodeId", num(pin, "id")));
            return ok("Consignor created successfully", String.valueOf(num(c, "id")));
        });
        // #129 consignors / consignees of a client by name
        post("mobile/v1/searchConsignorConsignee", r -> {
            boolean consignee = r.str("type").equalsIgnoreCase("Consignee");
            String name = r.str("name").trim().toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonObject c : db().all(consignee ? "consignees" : "consignors")) {
                if (r.num("clientId") > 0 && num(c, "clientId") != r.num("clientId")) continue;
                String n = str(c, consignee ? "toPerson" : "fromContactPersonName");
                if (!name.isEmpty() && !n.toLowerCase().contains(name)) continue;
                JsonObject city = db().byId("cities", num(c, "cityId"));
                JsonObject pin = db().byId("pinCodes", num(c, "pinCodeId"));
                JsonObject state = city == null ? null : db().byId("states", num(city, "stateId"));
                String p = consignee ? "to" : "from";
                JsonObject v = Json.copyInto(new JsonObject(), c, "cityId", "pinCodeId");
                v.add(p + "City", of("id", num(city, "id"), "cityName", str(city, "name")));
                v.add(p + "PinCodes", of("id", num(pin, "id"), "pinCode", str(pin, "pinCode")));
                v.add(p + "State", of("id", num(state, "id"), "stateName", str(state, "name")));
                out.add(v);
            }
            return ok(out);
        });
        // #130 serviceability of a pin code
        get("web/view/pin/code/{pinCode}", r -> {
            JsonObject p = pin(r.group(0));
            if (p == null) {
                JsonObject res = fail(404, "Pin code not found");
                res.addProperty("status", "error");
                return res;
            }
            JsonObject city = db().byId("cities", num(p, "cityId"));
            JsonObject b = db().byId("branches", num(p, "branchId"));
            JsonArray data = new JsonArray();
            data.add(of("branchId", num(p, "branchId"), "address", str(b, "branchName"), "pinCodeId", num(p, "id"),
                    "cityName", str(city, "name"), "pinCode", str(p, "pinCode"), "descritpion", str(p, "description"),
                    "branchName", str(b, "branchName"), "cityId", num(p, "cityId"), "serviceable", Json.bool(p, "isserviceable"),
                    "isActive", Json.bool(p, "isActive"), "oda", Json.bool(p, "oda")));
            JsonObject res = ok(data);
            res.addProperty("status", "ok");
            return res;
        });
        // #131 the tracking events of a docket
        post("v3_common-web/get/track/docket/current/location", r -> {
            JsonObject d = docket(r.str("sDocketNumber"));
            JsonArray out = new JsonArray();
            if (d == null) return out;
            JsonObject o = orderOfDocket(r.str("sDocketNumber"));
            // newest first: the app shows the first state as the docket's current one
            JsonArray events = Json.arr(d, "events");
            for (int i = events.size() - 1; i >= 0; i--) {
                JsonObject ev = events.get(i).getAsJsonObject();
                out.add(of("docketNumber", str(d, "docketNumber"), "docketId", num(d, "docketId"), "status", str(ev, "status"),
                        "statusId", num(ev, "statusId"), "statusDTO", of("name", str(ev, "status")),
                        "consignorName", str(o, "contactPersonName"), "consignorAdress", str(ev, "fromAddress"),
                        "conignorPhNo", str(o, "contactPersonMobile"), "consigneeName", str(d, "toContactPerson"),
                        "consigneeAdress", str(d, "toAddress"), "consigneePhNo", str(d, "toContactPersonPhone"),
                        "fromPinCode", str(o, "fromPincode"), "toPinCode", str(o, "toPincode"),
                        "actualDateTime", num(ev, "at"), "actualLocation", str(ev, "location"),
                        "displayDateTime", num(ev, "at"), "displayLocation", str(ev, "location"),
                        "currentLocationName", str(ev, "location"), "truckCurrentLocation", str(ev, "location"),
                        "truckCurrentLocationDateTime", num(ev, "at")));
            }
            return out;
        });
        // #132 POD images of a docket
        get("mobile/v1/getPODImages/{awb}", r -> {
            JsonObject d = docket(r.group(0));
            if (d == null) return fail(404, "Docket not found");
            JsonArray out = new JsonArray();
            for (JsonElement u : Json.arr(d, "podImages")) out.add(of("docketNumber", r.group(0), "imageUrl", u.getAsString()));
            return ok(out);
        });
        // #133 the PUD staff of the user's branch
        get("mobile/v1/basebranch_specific/pud/{ltlId}", r -> {
            JsonObject u = db().first("users", "ftlUserId", Json.toLong(r.group(0)));
            if (u == null) return fail(404, "User not found");
            return ok(list(db().where("pudUsers", "baseBranchId", num(u, "branchId"))));
        });
        // #134 assign a pickup to a PUD
        post("mobile/v1/assign_order/pud", r -> {
            JsonObject o = db().byId("ptlOrders", r.num("id"));
            JsonObject pud = db().byId("pudUsers", Json.num(r.obj("pickupAssignedToId"), "id"));
            if (o == null || pud == null) return fail(404, "Order or PUD not found");
            if (!str(o, "status").equals("SCHEDULED")) return fail(400, "Order is not scheduled");
            o.addProperty("pickupAssignedToId", num(pud, "id"));
            return ok("Pickup assigned to " + str(pud, "name"), ptlOrderView(o));
        });
        // #135 assign a docket's delivery to a PUD
        post("mobile/v1/assign_docket/pud", r -> {
            JsonObject d = docket(r.str("docketNumber"));
            JsonObject pud = db().byId("pudUsers", Json.num(r.obj("deliveryAssignedByPoId"), "id"));
            if (d == null) return fail(404, "Docket not found");
            if (pud == null) return fail(404, "PUD not found");
            d.addProperty("deliveryAssignedByPoId", num(pud, "id"));
            return ok("Delivery assigned to " + str(pud, "name"), d);
        });
    }

    // ---------------------------------------------------------------- adhoc planning (#136-#141)

    static JsonObject device(BackendServer.Req r) {
        JsonObject o = db().byId("fixedOrders", r.num("fixedOrderId"));
        if (o == null) return null;
        for (JsonElement d : Json.arr(o, "fixedOrdersDeviceDTOList")) {
            if (str(d.getAsJsonObject(), "vehicleNumber").equals(r.str("vehicleNumber"))) return d.getAsJsonObject();
        }
        return null;
    }

    private static void adhocPlanning() {
        get("galvatro/v1/get_all/fixed_order", r -> {
            long from = Json.millis(r.str("fromDate")), to = Json.millis(r.str("toDate"));
            String nodes = "," + r.str("nodeIds") + ","; // the user's nodes: the orders starting at one of them
            List<JsonObject> found = db().where("fixedOrders", o -> (to <= 0 || num(o, "fromDate") <= to)
                    && (from <= 0 || num(o, "toDate") >= from)
                    && (nodes.equals(",,") || nodes.contains("," + num(Json.obj(o, "startNode"), "amazonNodeId") + ",")));
            return ok(list(found));
        });
        post("app/v1/mark_attendance", r -> {
            JsonObject d = device(r);
            if (d == null) return fail(404, "Vehicle not found in the order");
            String st = r.str("vehicleReportStatus");
            if (!st.equals("PRESENT") && !st.equals("ABSENT") && !st.equals("DECLINE")) return fail(400, "Unknown status");
            d.addProperty("vehicleReportStatus", st);
            if (st.equals("PRESENT")) d.addProperty("presentTime", r.str("presentTime"));
            if (st.equals("DECLINE")) d.addProperty("declineReason", r.str("declineReason"));
            for (String k : new String[]{"driverName", "driverNumber", "vendorName", "vendorNumber"}) if (r.has(k)) d.addProperty(k, r.str(k));
            return ok("Attendance marked", d);
        });
        post("app/v1/start_trip", r -> {
            JsonObject d = device(r);
            if (d == null) return fail(404, "Vehicle not found in the order");
            if (!str(d, "vehicleReportStatus").equals("PRESENT")) return fail(400, "Vehicle is not present");
            d.addProperty("startTripTime", r.str("startTripTime"));
            d.addProperty("departureLocation", r.str("departureLocation"));
            return ok("Trip started", d);
        });
        post("app/v1/reached_location", r -> {
            JsonObject d = device(r);
            if (d == null) return fail(404, "Vehicle not found in the order");
            if (str(d, "startTripTime").isEmpty()) return fail(400, "Trip not started");
            d.addProperty("reachedLocationTime", r.str("reachedLocationTime"));
            d.addProperty("onLocation", true);
            return ok("Reached location", d);
        });
        post("app/v1/end_trip", r -> {
            JsonObject d = device(r);
            if (d == null) return fail(404, "Vehicle not found in the order");
            if (str(d, "startTripTime").isEmpty()) return fail(400, "Trip not started");
            d.addProperty("endTripTime", r.str("endTripTime"));
            d.addProperty("arrivalLocation", r.str("arrivalLocation"));
            return ok("Trip ended", d);
        });
        post("app/v1/reset_trip", r -> {
            JsonObject d = device(r);
            if (d == null) return fail(404, "Vehicle not found in the order");
            for (String k : new String[]{"vehicleReportStatus", "presentTime", "startTripTime", "departureLocation",
                    "reachedLocationTime", "endTripTime", "arrivalLocation", "declineReason"}) {
                d.addProperty(k, "");
            }
            d.addProperty("onLocation", false);
            return ok("Vehicle reset", d);
        });
    }
}
