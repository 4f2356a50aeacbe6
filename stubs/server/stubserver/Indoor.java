/*
 * Stand-in for AMap's indoor building-data and route services (StubServer routes /indoor/ here). Buildings come from
 * buildings.json, one per station map id.
 * GET /indoor/building?bid=ID: the building's data as JSON (handed to the map engine as is); empty when unknown.
 * GET /indoor/route?bid=ID&(from=NAVIID | fromFloor=&fromX=&fromY=)&(to=NAVIID | toFloor=&toX=&toY=): the route
 * {bid, length, segments:[{floor, points:[[x,y],...]}]}; between floors it goes by the escalators (type 扶梯)
 * nearest the points; empty when a point or the building is unknown.
 */
package stubserver;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class Indoor {
    private final Map<String, JsonNode> buildings = new HashMap<>();

    Indoor(JsonNode data) {
        for (JsonNode b : data) {
            buildings.put(b.get("bid").getTextValue(), b);
        }
    }

    /** The answer's body for an /indoor/ path. */
    byte[] answer(String path, String rawQuery) throws IOException {
        Map<String, String> q = StubServer.params(rawQuery);
        JsonNode building = buildings.get(q.get("bid"));
        if (building == null) {
            return new byte[0];
        }
        if (path.equals("/indoor/building")) {
            return StubServer.MAPPER.writeValueAsBytes(building);
        }
        JsonNode from = point(building, q, "from");
        JsonNode to = point(building, q, "to");
        if (!path.equals("/indoor/route") || from == null || to == null) {
            return new byte[0];
        }
        ObjectNode route = StubServer.MAPPER.createObjectNode();
        route.put("bid", building.get("bid").getTextValue());
        ArrayNode segments = route.putArray("segments");
        int fromFloor = from.get("floor").getIntValue();
        int toFloor = to.get("floor").getIntValue();
        double length;
        if (fromFloor == toFloor) {
            length = segment(segments, fromFloor, from, to);
        } else {
            JsonNode up = escalator(building, fromFloor, from);
            JsonNode down = escalator(building, toFloor, up);
            if (up == null || down == null) {
                return new byte[0];
            }
            length = segment(segments, fromFloor, from, up) + segment(segments, toFloor, down, to);
        }
        route.put("length", Math.round(length));
        return StubServer.MAPPER.writeValueAsBytes(route);
    }

    /** A feature by navi id, or a free point {floor, x, y} on a floor of the building; null when unknown. */
    private static JsonNode point(JsonNode building, Map<String, String> q, String name) {
        if (q.containsKey(name)) {
            for (JsonNode f : building.get("features")) {
                if (f.get("id").getTextValue().equals(q.get(name))) {
                    return f;
                }
            }
            return null;
        }
        try {
            int floor = Integer.parseInt(q.get(name + "Floor"));
            for (JsonNode f : building.get("floors")) {
                if (f.get("no").getIntValue() == floor) {
                    ObjectNode p = StubServer.MAPPER.createObjectNode();
                    p.put("floor", floor);
                    p.put("x", Double.parseDouble(q.get(name + "X")));
                    p.put("y", Double.parseDouble(q.get(name + "Y")));
                    return p;
                }
            }
        } catch (RuntimeException e) {
            // missing or not a number
        }
        return null;
    }

    private static JsonNode escalator(JsonNode building, int floor, JsonNode near) {
        JsonNode best = null;
        for (JsonNode f : building.get("features")) {
            if (near != null && "扶梯".equals(f.get("type").getTextValue()) && f.get("floor").getIntValue() == floor
                    && (best == null || distance(f, near) < distance(best, near))) {
                best = f;
            }
        }
        return best;
    }

    private static double segment(ArrayNode segments, int floor, JsonNode a, JsonNode b) {
        ObjectNode s = segments.addObject();
        s.put("floor", floor);
        ArrayNode points = s.putArray("points");
        for (JsonNode p : new JsonNode[] {a, b}) {
            ArrayNode xy = points.addArray();
            xy.add(p.get("x").asDouble());
            xy.add(p.get("y").asDouble());
        }
        return distance(a, b);
    }

    private static double distance(JsonNode a, JsonNode b) {
        return Math.hypot(a.get("x").asDouble() - b.get("x").asDouble(), a.get("y").asDouble() - b.get("y").asDouble());
    }
}
