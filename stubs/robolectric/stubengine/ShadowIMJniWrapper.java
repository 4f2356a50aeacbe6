/*
 * Stand-in for the indoor map engine behind IMJniWrapper's natives (libIndoorMapSDK, a renderer): a Robolectric
 * shadow. It keeps the buildings handed to it (JSON: bid, name, address, version, defaultFloor,
 * floors [{no, name, code}], features [{id, name, type, floor, x, y}]) and answers floors, building info and
 * searches from them; unnamed features can be selected on the map but are not in the search index. Selection,
 * highlight, route, locating position and the camera (scale, rotation and incline in radians, translation) are
 * kept as state; a map point (x, y) shows at R(rotation)·scale·(x, y) + translation on screen. Drawing does nothing.
 */
package stubengine;

import android.util.DisplayMetrics;

import com.amap.api.im.mapcore.IMSearchResult;
import com.amap.api.im.view.IMJniWrapper;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Implements(IMJniWrapper.class)
public class ShadowIMJniWrapper {
    /** Metres per map unit. */
    private static final double METRES_PER_UNIT = 0.5;
    /** How near (screen pixels) a tap must come to a feature to select it. */
    private static final double HIT_RADIUS = 30;

    /** Buildings parsed and cached, by id. */
    public static final Map<String, JsonNode> cache = new LinkedHashMap<>();
    public static JsonNode building;
    public static int floor;
    public static String dataPath;
    public static List<String> selected = new ArrayList<>();
    public static List<String> searchSelected = new ArrayList<>();
    public static List<String> highlighted = new ArrayList<>();
    public static String routeData;
    public static String routeStart;
    public static String routeStop;
    /** Locating marker: x, y, floor, then the last two arguments as given; null when cleared. */
    public static double[] locating;
    public static float scale = 1;
    public static float rotation;
    public static float incline;
    public static float translateX;
    public static float translateY;

    @Resetter
    public static synchronized void reset() {
        cache.clear();
        building = null;
        floor = 0;
        dataPath = null;
        selected = new ArrayList<>();
        searchSelected = new ArrayList<>();
        highlighted = new ArrayList<>();
        routeData = routeStart = routeStop = null;
        locating = null;
        resetCamera();
    }

    /**
     * Robolectric runs this in place of IMJniWrapper's whole static initializer.
     */
    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static void jniSetAppDataPath(String appPath) {
        dataPath = appPath;
    }

    @Implementation
    protected static void jniSetLogOpen(boolean open) {
    }

    @Implementation
    protected static void jniLoadStyle(String style, String path) {
    }

    @Implementation
    protected static void jniSetupSearchStop(boolean needStop) {
    }

    @Implementation
    protected static void jniSetupBuildingSearch() {
    }

    @Implementation
    protected static int jniGetAnimationDistance() {
        return 0;
    }

    // ---- building data

    @Implementation
    protected static synchronized void jniParseBuildingData(byte[] buf, boolean parsingDone) {
        try {
            JsonNode data = new ObjectMapper().readTree(new String(buf, "UTF-8"));
            cache.put(data.get("bid").getTextValue(), data);
        } catch (Exception e) {
            // not building data: nothing is cached, so the load that follows fails
        }
    }

    @Implementation
    protected static synchronized int jniLoadBuildingData(String bid, int type) {
        JsonNode data = cache.get(bid);
        if (data == null) {
            return 1;
        }
        building = data;
        floor = floorNode(type) != null ? type : data.get("defaultFloor").getIntValue();
        selected.clear();
        searchSelected.clear();
        highlighted.clear();
        routeData = routeStart = routeStop = null;
        locating = null;
        resetCamera();
        return 0;
    }

    @Implementation
    protected static synchronized void jniClearCache(String bid) {
        cache.remove(bid);
    }

    @Implementation
    protected static synchronized void jniClearAllCache() {
        cache.clear();
    }

    @Implementation
    protected static synchronized String jniGetCachedBuildingIds() {
        return String.join(";", cache.keySet());
    }

    @Implementation
    protected static synchronized int jniGetBuildingDataVersion(String bid) {
        return cache.containsKey(bid) ? cache.get(bid).path("version").getIntValue() : 0;
    }

    @Implementation
    protected static synchronized String jniGetBuildingInfosString(String bid) {
        JsonNode b = cache.get(bid);
        return b == null ? "" : b.get("bid").getTextValue() + "," + b.get("name").getTextValue() + ","
                + b.path("address").asText() + "," + b.get("floors").size() + "," + b.get("defaultFloor").getIntValue();
    }

    @Implementation
    protected static synchronized String jniGetBuildingFloorInfosString(String bid) {
        JsonNode b = cache.get(bid);
        List<String> floors = new ArrayList<>();
        if (b != null) {
            for (JsonNode f : b.get("floors")) {
                floors.add(f.get("no").getIntValue() + "," + f.get("name").getTextValue() + "," + f.path("code").asText());
            }
        }
        return String.join(";", floors);
    }

    @Implementation
    protected static synchronized String jniGetCurrentBuildingId() {
        return building == null ? "" : building.get("bid").getTextValue();
    }

    @Implementation
    protected static synchronized int jniGetCurrentFloorNo() {
        return floor;
    }

    @Implementation
    protected static synchronized int jniSwitchFloor(int floorNo) {
        if (floorNode(floorNo) == null) {
            return -1;
        }
        floor = floorNo;
        return 0;
    }

    // ---- searches (ids and types arrive in single quotes)

    @Implementation
    protected static synchronized String jniGetAllSearchType() {
        Set<String> types = new LinkedHashSet<>();
        for (JsonNode f : searchable()) {
            types.add(f.get("type").getTextValue());
        }
        return String.join(";", types);
    }

    @Implementation
    protected static synchronized List jniSearch(String name) {
        List<IMSearchResult> results = new ArrayList<>();
        for (JsonNode f : searchable()) {
            if (f.get("name").getTextValue().contains(name)) {
                results.add(result(f));
            }
        }
        return results;
    }

    @Implementation
    protected static synchronized List jniSearchByID(String id) {
        return searchBy("id", unquote(id));
    }

    @Implementation
    protected static synchronized List jniSearchByType(String type) {
        return searchBy("type", unquote(type));
    }

    /** Features on that floor within distance h of (x, y), nearest first. */
    @Implementation
    protected static synchronized List jniSearchByDistance(double x, double y, int bid, double h, int floorNo) {
        List<JsonNode> near = new ArrayList<>();
        for (JsonNode f : searchable()) {
            if (f.get("floor").getIntValue() == floorNo && distance(f, x, y) <= h) {
                near.add(f);
            }
        }
        near.sort((a, b) -> Double.compare(distance(a, x, y), distance(b, x, y)));
        List<IMSearchResult> results = new ArrayList<>();
        for (JsonNode f : near) {
            results.add(result(f));
        }
        return results;
    }

    // ---- selection and highlight

    /** The feature on the current floor under the screen point, selected; "" when there is none. */
    @Implementation
    protected static synchronized String jniSelectXY(float x, float y) {
        JsonNode hit = null;
        double best = HIT_RADIUS;
        for (JsonNode f : features()) {
            float[] s = toScreen(f.get("x").asDouble(), f.get("y").asDouble());
            double d = Math.hypot(s[0] - x, s[1] - y);
            if (f.get("floor").getIntValue() == floor && d <= best) {
                hit = f;
                best = d;
            }
        }
        selected = hit == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(hit.get("id").getTextValue()));
        return hit == null ? "" : hit.get("id").getTextValue();
    }

    @Implementation
    protected static synchronized int jniSelectFeature(String id) {
        selected = new ArrayList<>(Arrays.asList(id));
        return 0;
    }

    @Implementation
    protected static synchronized int jniSelectFeatures(String ids) {
        selected = split(ids);
        return 0;
    }

    @Implementation
    protected static synchronized int jniSelectSearch(String ids) {
        searchSelected = split(ids);
        return 0;
    }

    @Implementation
    protected static synchronized void jniClearSelected() {
        selected = new ArrayList<>();
        searchSelected = new ArrayList<>();
    }

    @Implementation
    protected static synchronized void jniClearSearchResult() {
        searchSelected = new ArrayList<>();
    }

    @Implementation
    protected static synchronized void jniSetFeatureHighlight(String ids) {
        highlighted = split(ids);
    }

    @Implementation
    protected static synchronized void jniClearHighlight() {
        highlighted = new ArrayList<>();
    }

    // ---- route and location

    @Implementation
    protected static synchronized int jniSetRouteData(String route) {
        routeData = route;
        return 0;
    }

    @Implementation
    protected static synchronized String jniGetRouteData() {
        return routeData;
    }

    @Implementation
    protected static synchronized int jniClearRouteData() {
        routeData = null;
        return 0;
    }

    @Implementation
    protected static synchronized void jniSetRouteStart(String id) {
        routeStart = id;
    }

    @Implementation
    protected static synchronized void jniSetRouteStop(String id) {
        routeStop = id;
    }

    @Implementation
    protected static synchronized void jniClearRouteStart() {
        routeStart = null;
    }

    @Implementation
    protected static synchronized void jniClearRouteStop() {
        routeStop = null;
    }

    @Implementation
    protected static synchronized int jniSetLocatingPosition(double x, double y, int floorNo, double accuracy,
            double directionAngle) {
        locating = new double[] {x, y, floorNo, accuracy, directionAngle};
        return 0;
    }

    @Implementation
    protected static synchronized void jniClearLocatingPosition() {
        locating = null;
    }

    // ---- camera

    @Implementation
    protected static synchronized void jniMapScale(float x, float y, float s) {
        scale *= s;
        translateX = x + (translateX - x) * s;
        translateY = y + (translateY - y) * s;
    }

    @Implementation
    protected static synchronized void jniMapRotate(float x, float y, float angle) {
        rotation += angle;
        float dx = translateX - x;
        float dy = translateY - y;
        translateX = x + (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
        translateY = y + (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
    }

    @Implementation
    protected static synchronized void jniMapTranslate(float x, float y) {
        translateX += x;
        translateY += y;
    }

    /** A two-finger push of y pixels tilts by y/100 radians. */
    @Implementation
    protected static synchronized void jniMapIncline(float x, float y, float dy) {
        incline += dy / 100;
    }

    @Implementation
    protected static synchronized void jniSetMapScale(float s) {
        scale = s;
    }

    @Implementation
    protected static synchronized void jniSetMapRotate(float angle) {
        rotation = angle;
    }

    @Implementation
    protected static synchronized float jniGetMapRotate() {
        return rotation;
    }

    @Implementation
    protected static synchronized void jniSetMapIncline(float angle) {
        incline = angle;
    }

    @Implementation
    protected static synchronized float jniGetMapIncline() {
        return incline;
    }

    @Implementation
    protected static synchronized void jniSetMapTranslate(float x, float y, float step) {
        translateX = x;
        translateY = y;
    }

    @Implementation
    protected static synchronized double jniGetScaleUnit() {
        return METRES_PER_UNIT / scale;
    }

    @Implementation
    protected static synchronized void jniResetMap() {
        resetCamera();
    }

    @Implementation
    protected static synchronized int jniSetLocationCenter(double x, double y) {
        centreOn(x, y);
        return 0;
    }

    @Implementation
    protected static synchronized int jniSetScreenCenter(double x, double y) {
        centreOn(x, y);
        return 0;
    }

    /** Centres the map on the feature, or on the middle of several (ids joined by ';'). */
    @Implementation
    protected static synchronized void jniSetFeatureCenter(String ids) {
        double x = 0;
        double y = 0;
        int n = 0;
        for (JsonNode f : features()) {
            if (split(ids).contains(f.get("id").getTextValue())) {
                x += f.get("x").asDouble();
                y += f.get("y").asDouble();
                n++;
            }
        }
        if (n > 0) {
            centreOn(x / n, y / n);
        }
    }

    @Implementation
    protected static synchronized String jniConvertWorldToScreen(double x, double y) {
        float[] s = toScreen(x, y);
        return s[0] + "," + s[1];
    }

    @Implementation
    protected static synchronized String jniConvertScreenToWorld(double x, double y) {
        double dx = (x - translateX) / scale;
        double dy = (y - translateY) / scale;
        double cos = Math.cos(-rotation);
        double sin = Math.sin(-rotation);
        return (dx * cos - dy * sin) + "," + (dx * sin + dy * cos);
    }

    // ---- helpers

    private static void resetCamera() {
        scale = 1;
        rotation = 0;
        incline = 0;
        translateX = 0;
        translateY = 0;
    }

    private static float[] toScreen(double x, double y) {
        double cos = Math.cos(rotation);
        double sin = Math.sin(rotation);
        return new float[] {(float) ((x * cos - y * sin) * scale + translateX),
                (float) ((x * sin + y * cos) * scale + translateY)};
    }

    /** Puts the map point at the centre of the screen, where the SDK zooms about. */
    private static void centreOn(double x, double y) {
        float[] s = toScreen(x, y);
        DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        translateX += dm.widthPixels / 2f - s[0];
        translateY += dm.heightPixels / 2f - s[1];
    }

    private static JsonNode floorNode(int floorNo) {
        if (building != null) {
            for (JsonNode f : building.get("floors")) {
                if (f.get("no").getIntValue() == floorNo) {
                    return f;
                }
            }
        }
        return null;
    }

    private static List<JsonNode> features() {
        List<JsonNode> list = new ArrayList<>();
        if (building != null) {
            for (JsonNode f : building.get("features")) {
                list.add(f);
            }
        }
        return list;
    }

    private static List<JsonNode> searchable() {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode f : features()) {
            if (!f.get("name").getTextValue().isEmpty()) {
                list.add(f);
            }
        }
        return list;
    }

    private static List searchBy(String field, String value) {
        List<IMSearchResult> results = new ArrayList<>();
        for (JsonNode f : searchable()) {
            if (f.get(field).getTextValue().equals(value)) {
                results.add(result(f));
            }
        }
        return results;
    }

    private static IMSearchResult result(JsonNode f) {
        return new IMSearchResult(f.get("id").getTextValue(), f.get("name").getTextValue(), f.get("floor").getIntValue());
    }

    private static double distance(JsonNode f, double x, double y) {
        return Math.hypot(f.get("x").asDouble() - x, f.get("y").asDouble() - y);
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("'") && s.endsWith("'") ? s.substring(1, s.length() - 1) : s;
    }

    private static List<String> split(String ids) {
        return ids == null || ids.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids.split(";")));
    }
}
