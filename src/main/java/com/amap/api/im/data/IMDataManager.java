package com.amap.api.im.data;

import android.content.Context;
import android.os.Environment;

import com.amap.api.im.net.DownloadTaskManager;
import com.amap.api.im.net.NetworkConfig;
import com.amap.api.im.listener.IMDataDownloadListener;
import com.amap.api.im.mapcore.IMBuildingInfo;
import com.amap.api.im.mapcore.IMSearchResult;
import com.amap.api.im.util.IMLog;
import com.amap.api.im.view.IMJniWrapper;

import java.io.File;
import java.util.List;

/**
 * 管理离线数据的类
 */
public class IMDataManager {

	/**
	 * Volatile so the double-checked read in getInstance never sees a reference to a half-built
	 * instance.
	 */
	private static volatile IMDataManager mInstance = null;
	private final String DEFAULT_PATH;
	private String mDataPath;
	private DownloadTaskManager mDownloadTaskManager;// 下载任务管理器


	/**
	 * 构造函数
	 */
	private IMDataManager() {
		// Resolved once, from the external storage root plus "/autonavi/indoor/render". A later
		// change in storage does not update it.
		DEFAULT_PATH = Environment.getExternalStorageDirectory()
				+ "/autonavi/indoor/render";
		// mDataPath starts null so initDataPath applies the default. That call also creates the
		// directory and hands it to native code, all before any download task manager exists.
		mDataPath = null;
		mDownloadTaskManager = null;

		initDataPath();
		mDownloadTaskManager = new DownloadTaskManager();
	}
	

	/**
	 * 获取单例
	 * 
	 * @return IMDataManager
	 */
	public static IMDataManager getInstance() {
		// The unlocked check skips the lock once the instance exists. The second check inside the
		// lock stops two racing threads from each building one.
		if (mInstance == null) {
			synchronized (IMDataManager.class) {
				if (mInstance == null) {
					mInstance = new IMDataManager();
				}
			}
		}
		return mInstance;
	}
	
	/**
	 * 获取请求超时时间
	 * 
	 * @return 返回请求超时时间
	 */
	public static int getRequestTimeOut() {
		return NetworkConfig.getRequestTimeOut();
	}


	/**
	 * 设置请求超时时间
	 * 
	 * @param timeOutMS 超时时间
	 */
	public static void setRequestTimeOut(int timeOutMS) {
		// Static and global: the value is kept by NetworkConfig, so every caller in the process
		// shares it.
		NetworkConfig.setRequestTimeOut(timeOutMS);
	}
	


    /**
     * 初始化数据存放路径，默认路径为：SD卡根目录下的autonavi/indoor/render
     */
    private synchronized void initDataPath() {
        // Only fills in the default; a path that is already set is kept.
        if (mDataPath == null) {
            setDataPath(DEFAULT_PATH);
        }
    }


	/**
	 * 设置是否在下载后载入地图。
	 * 
	 * @param loadMap
	 *            true下载后直接载入显示，false下载后不载入地图。
	 */
	private void setLoadMapAfterDownload(boolean loadMap) {
		mDownloadTaskManager.setLoadMapAfterDownload(loadMap);
	}
	

	/**
	 * 是否在下载后载入地图
	 * 
	 * @return true下载后载入地图，false下载后不载入地图
	 */
    public boolean isLoadMapAfterDownload() {
        return mDownloadTaskManager.isLoadMapAfterDownload();
    }


	/**
	 * 清除指定建筑ID的缓存数据和离线数据
	 * 
	 * @param buildingId
	 *            建筑物ID
	 */
	public void clearData(String buildingId) {
		IMJniWrapper.jniClearCache(buildingId);
	}
	

	/**
	 * 清除所有缓存数据和离线数据
	 */
	public void clearAllData() {
		IMJniWrapper.jniClearAllCache();
	}
	
	/**
	 * 获取所有已下载数据的建筑ID
	 * 
	 * @return buildingId集合，支持List遍历
	 */
	public List getDownloadedDataBuildingIdList() {
		return IMJniWrapper.jniGetAllCachedBuildingIdList();
	}


	/**
	 * 下载指定建筑ID的地图数据，下载结果通过IMDataDownloadListener回调
	 * 
	 * @param context 上下文
	 * 
	 * @param buildingId 建筑物ID
	 * 
	 * @param listener 离线地图下载监听器
	 */
	public void downloadBuildingData(Context context, String buildingId,
			IMDataDownloadListener listener) {
		mDownloadTaskManager.addDownloadTask(context, buildingId, listener);
		IMLog.logd("#######" + buildingId);
	}


	/**
	 * 批量下载指定ID的地图数据
	 * 
	 * @param context 上下文
	 * 
	 * @param buildingIdList buildingId字符串集合，支持List遍历
	 * 
	 * @param listener 离线地图下载监听器
	 */
	public void downloadMultiBuildingData(Context context,
			List buildingIdList, IMDataDownloadListener listener) {
		String buildingId = null;
		// Every element must be a String. Any other type throws ClassCastException after the
		// earlier ids are already queued. All queued tasks share the one listener.
		for (Object obj : buildingIdList) {
            buildingId = (String) obj;
			mDownloadTaskManager.addDownloadTask(context, buildingId, listener);
			IMLog.logd("#######" + buildingId);
		}
	}
	
	/**
	 * 设置本地数据路径，末尾的路径分隔符会被去掉
	 * 
	 * @param path 本地数据路径
	 */
	public void setDataPath(String path) {
		// Only a single trailing separator is dropped: "/a/b/" becomes "/a/b", but "/a/b//"
		// becomes "/a/b/".
		int pathIndex = path.lastIndexOf(File.separatorChar);
		if (pathIndex == path.length() - 1) {
			path = path.substring(0, pathIndex);
		}
		File dir = new File(path);
		// The result of mkdirs is not checked; the path is stored and passed to native code either
		// way.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Keeps the Java copy and the native data path in step; getDataPath returns this stored
		// value.
		mDataPath = path;
		IMJniWrapper.jniSetAppDataPath(path);
	}
	

	/**
	 * 获取本地数据路径
	 * 
	 * @return 数据路径
	 */
	public String getDataPath() {
		return mDataPath;
	}
	
	/**
	 * 用于控制是否显示扩展数据
	 * 
	 * @param show true显示扩展数据，false隐藏扩展数据
	 */
	public void showExtensionData(boolean show) {
		IMJniWrapper.jniSetDrawExtensionEnable(show);
	}
	

	/**
	 * 设置扩展数据
	 * 
	 * @param data 扩展数据
	 */
	public void setExtensionData(byte[] data) {
		IMJniWrapper.jniSetExtensionData(data);
	}
	

	/**
	 * 获取扩展数据
	 * 
	 * @param objId objId
	 * 
	 * @return 返回json串
	 */
	public String getExtensionDetail(String objId) {
		return IMJniWrapper.jniGetExtensionDetail(objId);
	}
	
	/**
	 * 根据查询路径返回返回路径列表数据
	 * 
	 * @return 返回路径基本信息的json串
	 */
	public String getRouteData() {
		return IMJniWrapper.jniGetRouteData();
	}

	/**
	 * 根据关键字查询
	 * 
	 * @param keyword 关键字
	 * 
	 * @return IMSearchResult集合，支持List遍历
	 */
	public List search(String keyword) {

		return IMJniWrapper.jniSearch(keyword);
	}
	

	/**
	 * 根据距离查询
	 * 
	 * @param floorNo 楼层号
	 * 
	 * @param groupIndex 分组索引
	 * 
	 * @param objectorderIndex 排序索引
	 * 
	 * @param expressionIndex 表达式索引
	 * 
	 * @param numberMax 最大返回个数
	 * 
	 * @return IMSearchResult集合，支持List遍历
	 */
	public List searchByDistance(double floorNo, double groupIndex,
			int objectorderIndex, double expressionIndex, int numberMax) {
		return IMJniWrapper.jniSearchByDistance(floorNo,groupIndex,objectorderIndex,expressionIndex,numberMax);
	}
	

	/**
	 * 获取所有搜索类别
	 * 
	 * @return 搜索类别集合，支持List遍历
	 */
	public List getAllSearchType() { 
	return IMJniWrapper.getAllSearchTypeList();
	}


	/**
	 * 根据id查询，返回第一个结果
	 * 
	 * @return 查询结果，没有结果时返回null
	 */
	public IMSearchResult searchByID(String id) {
		IMLog.logd(id + "searchByID(String id)");
		// The id is wrapped in single quotes before the native query, so 12 becomes '12'.
		// searchByType does the same with the type.
		List list = IMJniWrapper.jniSearchByID(("'" + id + "'"));
		// Only the first match is returned; an empty result list gives null.
		if (list.size() > 0) {
			return (IMSearchResult) list.get(0);
		} 
		return null;
	}
	

	/**
	 * 根据类别查找
	 * 
	 * @return IMSearchResult集合，支持List遍历
	 */
	public List searchByType(String type) {
		return   IMJniWrapper.jniSearchByType("'" + type + "'");
	}
	
	/**
	 * 根据建筑物id获取楼层信息
	 * 
	 * @param buildingId 建筑物ID
	 * 
	 * @return 楼层信息的集合，支持List遍历
	 * 
	 */
	public List getFloorInfoList(String buildingId) {
		return IMJniWrapper.getCurrentFloorInfoList(buildingId);
	}
	

	/**
	 * 获取建筑物信息
	 * 
	 * @param buildingId 建筑物ID
	 * 
	 * @return IMBuildingInfo
	 */
	public IMBuildingInfo getBuildingInfo(String buildingId) {
		return IMJniWrapper.getCurrentBuildingInfo(buildingId);
	}

	/**
	 * 获取当前渲染建筑物id
	 * 
	 * @return 返回建筑物id
	 */
	public String getCurrentBuildingId() {
		return IMJniWrapper.jniGetCurrentBuildingId();

	}

	/**
	 * 获取当前渲染楼层号
	 * 
	 * @return 返回楼层号
	 */
	public int getCurrentFloorNo() {
		return IMJniWrapper.jniGetCurrentFloorNo();
	}
	
}
