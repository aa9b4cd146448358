/*
 * Stand-in for Tencent's map web service (apis.map.qq.com): place suggestion
 * (/ws/place/v1/suggestion), reverse geocoding (/ws/geocoder/v1) and driving route
 * (/ws/direction/v1/driving), answered from the seed's small table of places. Replies keep
 * Tencent's shape {status, message, result|data}; status 0 is success. A route is the straight
 * line: distance = haversine * 1.3 in whole metres, duration = minutes at 40 km/h, rounded up.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapService {

    private final Store store;

    public MapService(Store store) {
        this.store = store;
    }

    /** Great-circle distance in metres (R = 6371000 m). */
    public static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Driving distance in whole metres. */
    public static int drivingDistance(double lat1, double lng1, double lat2, double lng2) {
        return (int) Math.round(haversine(lat1, lng1, lat2, lng2) * 1.3);
    }

    /** Driving time in whole minutes at 40 km/h. */
    public static int drivingMinutes(int metres) {
        return (int) Math.ceil(metres / (40000.0 / 60));
    }

    /** "lat,lng" to {lat, lng}, or null. */
    public static double[] latLng(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            double lat = Double.parseDouble(p[0].trim());
            double lng = Double.parseDouble(p[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public JsonObject nearestPlace(double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : store.seedList("places")) {
            JsonObject p = e.getAsJsonObject();
            double d = haversine(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    public Map<String, Object> handle(String path, Map<String, String> q) {
        String key = q.get("key");
        if (key == null || key.trim().isEmpty()) return fail(311, "key格式错误");
        if (path.startsWith("/ws/place/v1/suggestion")) return suggestion(q);
        if (path.startsWith("/ws/geocoder/v1")) return geocoder(q);
        if (path.startsWith("/ws/direction/v1/driving")) return driving(q);
        return fail(404, "服务不存在");
    }

    private Map<String, Object> suggestion(Map<String, String> q) {
        String keyword = q.get("keyword");
        if (keyword == null || keyword.trim().isEmpty()) return fail(310, "请求参数信息有误：keyword");
        keyword = keyword.trim();
        String region = q.get("region") == null ? "" : q.get("region").trim().replace("市", "");
        List<Object> data = new ArrayList<>();
        for (JsonElement e : store.seedList("places")) {
            JsonObject p = e.getAsJsonObject();
            String title = p.get("title").getAsString();
            String address = p.get("address").getAsString();
            if (!title.contains(keyword) && !address.contains(keyword)) continue;
            if (!region.isEmpty() && !p.get("city").getAsString().contains(region)
                    && !p.get("province").getAsString().contains(region)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", title);
            item.put("address", address);
            item.put("province", p.get("province").getAsString());
            item.put("city", p.get("city").getAsString());
            item.put("district", p.get("district").getAsString());
            item.put("location", location(p.get("lat").getAsDouble(), p.get("lng").getAsDouble()));
            data.add(item);
        }
        Map<String, Object> r = ok();
        r.put("count", data.size());
        r.put("data", data);
        return r;
    }

    private Map<String, Object> geocoder(Map<String, String> q) {
        double[] at = latLng(q.get("location"));
        if (at == null) return fail(310, "请求参数信息有误：location");
        JsonObject p = nearestPlace(at[0], at[1]);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("location", location(at[0], at[1]));
        result.put("address", p.get("address").getAsString());
        Map<String, Object> formatted = new LinkedHashMap<>();
        formatted.put("recommend", p.get("title").getAsString());
        result.put("formatted_addresses", formatted);
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("province", p.get("province").getAsString());
        component.put("city", p.get("city").getAsString());
        component.put("district", p.get("district").getAsString());
        result.put("address_component", component);
        Map<String, Object> r = ok();
        r.put("result", result);
        return r;
    }

    private Map<String, Object> driving(Map<String, String> q) {
        double[] from = latLng(q.get("from"));
        double[] to = latLng(q.get("to"));
        if (from == null || to == null) return fail(310, "请求参数信息有误：from/to");
        int distance = drivingDistance(from[0], from[1], to[0], to[1]);
        // Tencent's compressed polyline: the first point, then differences scaled by 1e6
        List<Number> polyline = new ArrayList<>();
        polyline.add(from[0]);
        polyline.add(from[1]);
        polyline.add(Math.round((to[0] - from[0]) * 1e6));
        polyline.add(Math.round((to[1] - from[1]) * 1e6));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("mode", "DRIVING");
        route.put("distance", distance);
        route.put("duration", drivingMinutes(distance));
        route.put("polyline", polyline);
        List<Object> routes = new ArrayList<>();
        routes.add(route);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("routes", routes);
        Map<String, Object> r = ok();
        r.put("result", result);
        return r;
    }

    private static Map<String, Object> location(double lat, double lng) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("lat", lat);
        l.put("lng", lng);
        return l;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", 0);
        r.put("message", "query ok");
        return r;
    }

    private static Map<String, Object> fail(int status, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        return r;
    }
}
