/*
 * Gives static access to a native indoor-map engine: the native library is loaded once during
 * class initialization, and native entry points cover rendering, gestures, floors, search,
 * routing, location, text, icons and cache. Several natives return delimited strings, which the
 * Java helpers here split into lists or objects. The list-taking helpers work the other way,
 * joining string IDs with ';' into one string before calling the native side. The class has no
 * fields, so it keeps no Java-side state between calls.
 */
package com.amap.api.im.view;

import android.util.Log;

import com.amap.api.im.mapcore.IMBuildingInfo;
import com.amap.api.im.mapcore.IMFloorInfo;
import com.amap.api.im.mapcore.IMPoint;
import com.amap.api.im.util.IMLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IMJniWrapper {
	
	
	static {
		// Any Throwable from loading, such as UnsatisfiedLinkError, is caught and logged so class
		// initialization still completes; a native method whose library failed to load throws
		// UnsatisfiedLinkError when it is called.
		try {
			System.loadLibrary("IndoorMapSDK2.0.0");
			Log.d("JavaLog", "xxxxxxxxxxxxxxxxx");
		} catch (Throwable t) {
			Log.d("JavaLog", t.getMessage());
		}
	}
	
	public static native void jniInitCIMManager();

	public static native void jniSetAppDataPath(String appPath);
	
	public static native void jniSetExtensionData(byte[] data);
	
	public static native void jniSurfaceChanged(int width, int height);

	public static native int jniDrawFrame(int[] size);

	public static native int jniDrawExtension();

	public static native void jniOperateBeforDraw();
	
	private static native String jniGetAllSearchType();
	
	/**
	 * A null or empty native reply gives an empty list; otherwise the reply is split on ';', so
	 * "a;b" yields [a, b], and because String.split drops trailing empty strings, "a;b;" also
	 * yields two entries.
	 */
	public static List getAllSearchTypeList() {
		List list = new ArrayList();
		String types = jniGetAllSearchType();
		if(types == null || types.equals(""))
			return list;
		String ts[] = types.split(";");
		for(String t : ts) {
			list.add(t);
		}
		return list;
	}
	
	private static native String jniGetBuildingInfosString(String bid);
	
	public static IMBuildingInfo getCurrentBuildingInfo(String bid) {
		String binfo = jniGetBuildingInfosString(bid);
		
		if(binfo == null || binfo.equals(""))
			return null;
		// A limit of -1 keeps empty and trailing fields, so "id,name,,3,4" still gives five
		// entries; fewer than five fields, or non-integer fourth and fifth fields, make the
		// indexing or Integer.valueOf throw.
		String bs[] = binfo.split(",", -1);
		return new IMBuildingInfo(bs[0], bs[1], bs[2], Integer.valueOf(bs[3]), Integer.valueOf(bs[4]));
	}
	
	private static native String jniGetBuildingFloorInfosString(String bid);
	
	public static List getCurrentFloorInfoList(String bid) {
		List list = new ArrayList();
		
		String finfo = jniGetBuildingFloorInfosString(bid);
		if(finfo == null || finfo.equals(""))
			return list;
		// Each ';'-separated record is "number,text,text"; inserting at index 0 reverses the
		// native order, so "1,a,b;2,c,d" yields floor 2 first and then floor 1.
		String fs[] = finfo.split(";");
		for(String f : fs) {
			String ff[] = f.split(",", -1);
			IMFloorInfo floor = new IMFloorInfo(Integer.parseInt(ff[0]), ff[1], ff[2]);
			list.add(0, floor);
		}
		return list;
	}
	
	public static native void jniSetTextureParas(float scale, int textureStride, int textureSize);

	public static native int jniSwitchFloor(int floor);

	public static native int jniSelectFeature(String id);
	
	public static native void jniSetFeatureCenter(String featureID);

	private static native int jniSelectFeatures(String ids);

	/**
	 * A null or empty list returns -1 with no native call; otherwise every element must be a
	 * String, the IDs are joined with ';', and 0 is returned whatever jniSelectFeatures reports.
	 */
	public static int jniSelectFeatureList(List featureList) {
		if(featureList == null || featureList.size() == 0)
			return -1;
		
		String temp = "";
		Iterator iterator = featureList.iterator();  
		while(iterator.hasNext()) { 
			temp += (String)iterator.next() + ";";
		}

		// Removes the ';' appended after the last ID, so [a, b] first builds "a;b;" and is passed
		// on as "a;b".
		String ids = temp.substring(0, temp.length()-1);
		jniSelectFeatures(ids);
		IMLog.logd("###### ---- ======= :" + ids);
		return 0;
	}

	/**
	 * Parses the native "x,y" reply into an IMPoint; a reply with fewer than two comma fields
	 * gives null, and a non-numeric field makes Double.valueOf throw.
	 */
	public static IMPoint jniConvertCoordinateToScreen(double lx, double ly) {
		String position = jniConvertWorldToScreen(lx, ly);
		String positions[] = position.split(",");
		if (positions.length >= 2)
			return new IMPoint(Double.valueOf(positions[0]).doubleValue(), Double.valueOf(positions[1]).doubleValue());
		return null;
	}

	private static native String jniConvertWorldToScreen(double lx, double ly);

	/**
	 * Parses the result the same way as jniConvertCoordinateToScreen, but in the opposite
	 * direction, from screen position to world coordinates.
	 */
	public static IMPoint jniConvertScreenToCoordinate(double lx, double ly) {
		String position = jniConvertScreenToWorld(lx, ly);
		String positions[] = position.split(",");
		if (positions.length >= 2)
			return new IMPoint(Double.valueOf(positions[0]).doubleValue(), Double.valueOf(positions[1]).doubleValue());
		return null;
	}

	private static native String jniConvertScreenToWorld(double lx, double ly);

	public static native void jniMapRotate(float sx, float sy, float angle);

	public static native void jniMapScale(float sx, float sy, float s);

	public static native void jniMapTranslate(float sx, float sy);

	public static native void jniMapIncline(float sx, float sy, float y);

	public static native void jniSetMapRotate(float angle);

	public static native float jniGetMapRotate();

	public static native void jniSetMapTranslate(float transX, float transY, float step);

	public static native void jniSetMapScale(float scale);

	public static native float jniGetMapIncline();

	public static native void jniSetMapIncline(float angle);

	public static native double jniGetScaleUnit();

	public static native List jniSearch(String name);

	public static native List jniSearchByID(String id);
	
	public static native List jniSearchByType(String type);
	
	/**
	 * Builds the same ';'-joined string as jniSelectFeatureList and passes it to the private
	 * String overload with the same name; returns -1 for a null or empty list and 0 otherwise.
	 */
	public static int jniSetFeatureHighlight(List idList) {
		if(idList == null || idList.size() == 0)
			return -1;
		
		String temp = "";
		Iterator iterator = idList.iterator();  
		while(iterator.hasNext()) { 
			temp += (String)iterator.next() + ";";
		}
		
		String idStr = temp.substring(0, temp.length()-1);
		jniSetFeatureHighlight(idStr);
		
		return 0;
	}
	
	
	private static native void jniSetFeatureHighlight(String ids);
	

	private static native int jniSelectSearch(String ids);

	/**
	 * Joins the String results with ';', trims the final separator inline and returns 0 without
	 * checking jniSelectSearch's result; a null or empty list gives -1.
	 */
	public static int jniSelectSearchResultList(List searchResult) {
		if(searchResult == null || searchResult.size() == 0)
			return -1;
		String temp = "";
		Iterator iterator = searchResult.iterator();  
		while(iterator.hasNext()) { 
			temp += (String)iterator.next() + ";";
		}

		jniSelectSearch(temp.substring(0, temp.length()-1));
		
		return 0;
	}

	public static native String jniSelectXY(float x, float y);

	public static native List jniSearchByDistance(double lon, double lat, int bid, double h, int floor);

	public static native void jniClearLocatingPosition();

	public static native int jniSetLocatingPosition(double lon, double lat, int floor, double accuracy,
			double directionAngle);

	public static native int jniSetRouteData(String route);
	
	public static native String jniGetRouteData();
	
	public static native void jniSetRouteStart(String id);
	
	public static native void jniSetRouteStop(String id);
	
	public static native int jniClearRouteData();
	
	public static native void jniClearRouteStart();
	
	public static native void jniClearRouteStop();
	
	public static native void jniSetupBuildingSearch();
	
	public static native void jniSetupSearchStop(boolean needStop);

	public static native void jniClearCache(String path);

	public static native void jniClearAllCache();

	public static native void jniResetMap();
	
	public static native int jniSetScreenCenter(double lon, double lat);
	
	public static native int jniSetLocationCenter(double lon, double lat);
	
	public static native void jniSetLogOpen(boolean open);
	
	public static native void jniParseBuildingData(byte[] buf, boolean parsingDone);
	
	public static native int jniLoadBuildingData(String bid, int type);
	
	private static native String jniGetCachedBuildingIds();
	
	/**
	 * Splits the native ';'-separated cached building IDs the same way as getAllSearchTypeList,
	 * and a null or empty reply gives an empty list.
	 */
	public static List jniGetAllCachedBuildingIdList() {
		List result = new ArrayList();
		
		String str = jniGetCachedBuildingIds();
		if(str == null || str.equals(""))
			return result;
		
		String ids []= str.split(";");
		for(String s : ids) {
			result.add(s);
		}
		
		return result;
	}
	
	public static native int jniGetCurrentFloorNo();
	
	public static native String jniGetCurrentBuildingId();
	
	public static native int jniGetBuildingDataVersion(String bid);
	
	public static native void jniSetDrawExtensionEnable(boolean enable);
	public static native String jniGetExtensionDetail(String id);
	public static native void jniClearSearchResult();
	
	public static native int jniGetAnimationDistance();
	public static native String jniGetBuildingFloorIndexesString(String bid);
	
	public static native void jniUpdateTextTexture(int[] textData, float[] textValues, int[] textSizes);

	public static native void jniSetOutDoorText(int[] textData, float[] textValues, float scale, int width, int height);

	public static native String jniGetOutDoorText(int[] textData);
	
	public static native String jniLoadFeatureNames();
	
	public static native void jniLoadFeatureAttrib(float[] floatValues, int[] intValues, int[] extraValues, int[] flagValues);
	
	public static native void jniLoadStyle(String style, String path);
	
	public static native void jniClearHighlight();
	
	public static native void jniSetIconByInterface(int[] pixels, int width, int height, String name);
	
	public static native void jniClearSelected();
	
	public static native void jniSetIconsImage(int pixels[], int widths[], int heights[], int count, String names);

}
