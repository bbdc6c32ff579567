/*
 * Lets the user pick a place on a Tencent map and hands the choice back through LiveEventBus
 * before closing. Each time the camera stops, the map centre is reverse-geocoded with nearby
 * places, page by page, into a list. Typing a keyword and pressing search switches the list to
 * keyword suggestions within the last geocoded city. Both kinds of request go through the shared
 * TencentMapManager and are answered through this activity's EventListener callbacks, which
 * replace the list on page 1 and append on later pages. One pageIndex counter serves both paths:
 * callers reset it to 0, each request increments it first, and a failure steps it back. Once all
 * permissions are granted, device location starts and the camera moves to the fix.
 */
package com.bralafen.libtalent.map.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.activity.CheckPermissionsActivity;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.StatusBar;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentEvents;
import com.bralafen.libtalent.map.adapter.MapLocationAdapter;
import com.bralafen.libtalent.map.entity.GeocoderQueryEntity;
import com.bralafen.libtalent.map.entity.MyPoi;
import com.bralafen.libtalent.map.utils.TencentLocationHelper;
import com.bralafen.libtalent.map.utils.TencentMapManager;
import com.bralafen.libtalent.map.utils.TencentMapUtil;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapWithPoiActivity extends CheckPermissionsActivity implements TencentMapManager.EventListener {

    private static final String TAG = MapWithPoiActivity.class.getSimpleName();

    ImageView mClearIv;
    EditText etSearchBox;

    private Button mSearchBtn;
    CustomNavigationView mNavigation;
    RecyclerView mList;

    private TencentMap tencentMap;
    private SupportMapFragment mSupportMapFragment;
    private MapLocationAdapter mAdapter;
    private TencentLocationHelper mTencentLocationHelper;

    private int MAP_LEVEL = 16;
    /**
     * Number of the last page asked for. 0 means nothing has been asked since the last reset, so
     * the next request sends 1, and a result arriving while it is 1 is treated as a fresh list.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private int searchRadius = 1000;
    /**
     * Map centre recorded by onCameraChangeFinished; nearby searches and the location marker use
     * these values, not the device fix.
     */
    private double lat = 0;
    private double lng = 0;

    private String cityCode;
    /**
     * City passed to keyword suggestions; keeps this starting value until a reverse-geocode result
     * replaces it with the area's city.
     */
    private String cityName = "北京";
    /**
     * Mirrors the search box text on every edit; when empty or null, the search button refuses and
     * load-more takes the nearby path.
     */
    private String searchKeyWord;
    private String keyword = "娱乐休闲";

    private String navTitle = "选择邀约地点";
    private boolean isEnableLocation = false;
    /**
     * Set only by hasAllPermission; requestLocation does nothing while it is false.
     */
    private boolean isHasPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_with_poi);
        getSupportActionBar().hide();
        StatusBar.setTransparentStatusBar(this);
        StatusBar.setAndroidNativeLightStatusBar(this, true);

        mNavigation = findViewById(R.id.mNavigation);
        mNavigation.setTitle(navTitle);
        mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
            @Override
            public void back() {
                finish();
            }
        });

        mClearIv = findViewById(R.id.mClearIv);
        // Hidden until a keyword search succeeds; clearKeyClick hides it again.
        mClearIv.setVisibility(View.GONE);
        mClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearKeyClick();
            }
        });

        etSearchBox = findViewById(R.id.etSearchBox);
        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKeyWord = s.toString();
            }
        });

        mSearchBtn = findViewById(R.id.mSearchBtn);
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBtnClick();
            }
        });

        // Runs before the map is set up, so mAdapter exists when camera moves start searches whose
        // results fill it.
        initList();

        // 初始化TencentMap
        mSupportMapFragment = SupportMapFragment.newInstance(this);
        tencentMap = mSupportMapFragment.getMap();
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                LogUtils.w(TAG, "onCameraChangeFinished: " + cameraPosition.target.latitude + "," + cameraPosition.target.longitude);
                lat = cameraPosition.target.latitude;
                lng = cameraPosition.target.longitude;
                // Each settled camera move restarts paging: pageIndex goes to 0 here and
                // searchPoiList raises it to 1, so the result replaces the list.
                pageIndex = 0;
                searchPoiList();
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });

        //设置LocationSource，自定义定位信息来源
        mTencentLocationHelper = new TencentLocationHelper(this);
        // Location fixes come from the helper, which requestLocation later starts.
        tencentMap.setLocationSource(mTencentLocationHelper);

        // commitAllowingStateLoss does not throw if state was already saved; the transaction may
        // then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.mRootMap, mSupportMapFragment).commitAllowingStateLoss();

        // Results of reGeocoder and suggestion calls come back to this activity's callbacks
        // through the shared manager instance.
        TencentMapManager.getInstance().setEventListener(this);

        LogUtils.d(TAG, "initViews:" + isHasPermission);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener that onCreate set on the shared manager instance.
        TencentMapManager.getInstance().setEventListener(null);
    }

    @Override
    public boolean hasPermission(String... permissions) {
        // Concatenating the varargs array logs its reference, not the permission names; the check
        // itself is the base class's.
        LogUtils.w(TAG, "permissions:" + permissions);
        return super.hasPermission(permissions);
    }

    @Override
    public void onSearchPoiSuccess(List<SearchResultObject.SearchResultData> dataList) {

    }

    @Override
    public void onSearchPoiFail(String message) {

    }

    @Override
    public void onGeocoderPoiSuccess(Geo2AddressResultObject geoObj) {
        Log.w(TAG, "onGeocoderPoiSuccess: " + geoObj.result.ad_info.adcode);
        Log.w(TAG, "onGeocoderPoiSuccess: " + geoObj.result.ad_info.city);
        Log.w(TAG, "onGeocoderPoiSuccess: " + geoObj.result.ad_info.name);
        Log.w(TAG, "onGeocoderPoiSuccess: ==================================");
        Log.w(TAG, "onGeocoderPoiSuccess: " + geoObj.result.address_component.city);
        Log.w(TAG, "onGeocoderPoiSuccess: " + geoObj.result.address_component.district);
        Log.w(TAG, "onGeocoderPoiSuccess: " + geoObj.result.address_component.nation);
        Log.w(TAG, "onGeocoderPoiSuccess: " + geoObj.result.address_component.street);
        Log.w(TAG, "onGeocoderPoiSuccess: " + geoObj.result.address_component.street_number);

        // Area code and city from each successful reverse geocode are kept; keywordSearch then
        // looks up suggestions in this city.
        cityCode = geoObj.result.ad_info.adcode;
        cityName = geoObj.result.address_component.city;

        // Ends the loading state before deciding how to use the page.
        mAdapter.getLoadMoreModule().loadMoreComplete();
        if(geoObj.result.pois.size() > 0) {
            // Page 1 means paging was just reset by a camera move or clear, so the list is
            // replaced and scrolled to the top. For example, the camera stops, pageIndex goes from
            // 0 to 1 and up to 20 places show from the top; the next load-more asks for page 2 and
            // appends.
            if (pageIndex == 1) {
                mAdapter.setList(fillPoiList(geoObj));
                mList.smoothScrollToPosition(0);
            } else {
                mAdapter.addData(fillPoiList(geoObj));
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty page stops auto load-more until paging is reset; an empty first page also
            // clears the last area's places.
            if (pageIndex == 1) {
                mAdapter.setList(null);
            }
            mAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * Converts the response's places into list items, stamping each with the area's city and area
     * code from the same response rather than per place; an empty places list yields an empty
     * list.
     */
    protected List<MyPoi> fillPoiList(Geo2AddressResultObject geoObj) {
        List<Poi> poiList = geoObj.result.pois;
        List<MyPoi> myPoiList = new ArrayList<>();
        for (Poi poi : poiList) {
            MyPoi myPoi = new MyPoi();
            myPoi.cityName = geoObj.result.address_component.city;
            myPoi.cityCode = geoObj.result.ad_info.adcode;
            myPoi.id = poi.id;
            myPoi.title = poi.title;
            myPoi.address = poi.address;
            myPoi.category = poi.category;
            myPoi.latLng = poi.latLng;
            myPoi._distance = poi._distance;
            myPoiList.add(myPoi);
        }
        return myPoiList;
    }

    @Override
    public void onGeocoderPoiFail(String message) {
        // Undoes the increment from searchPoiList so the next load-more asks for the same page
        // again: page 3 fails, pageIndex drops back to 2, and the retry sends 3.
        pageIndex--;
        mAdapter.getLoadMoreModule().loadMoreFail();
        ToastUtils.show(this, message);
    }

    @Override
    public void onSuggestionResultSuccess(SuggestionResultObject resultObject) {
        // A keyword answer hides the keyboard and shows the clear icon, which leads back to nearby
        // places.
        hideKeyboard(etSearchBox);
        mClearIv.setVisibility(View.VISIBLE);
        mAdapter.getLoadMoreModule().loadMoreComplete();
        // An empty page leaves the current list as it was and stops auto load-more until paging
        // is reset.
        if (resultObject.data.size() > 0) {
            List<MyPoi> myPoiList = new ArrayList<>();
            List<SuggestionResultObject.SuggestionData> dataList = resultObject.data;
            for (SuggestionResultObject.SuggestionData data : dataList) {
                LogUtils.w(TAG, "搜索结果=>" + data);
                MyPoi myPoi = new MyPoi();
                // Each suggestion carries its own city and area code; id, category and distance
                // stay unset on these items.
                myPoi.title = data.title;
                myPoi.address = data.address;
                myPoi.latLng = data.latLng;
                myPoi.cityCode = data.adcode;
                myPoi.cityName = data.city;
                myPoiList.add(myPoi);
            }
            // The first page replaces the list, later pages append.
            if (pageIndex == 1) {
                mAdapter.setList(myPoiList);
            } else {
                mAdapter.addData(myPoiList);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    @Override
    public void onSuggestionResultFail(int code, String message) {
        // The failed page is asked for again on the next load-more.
        pageIndex--;
        mAdapter.getLoadMoreModule().loadMoreFail();
        ToastUtils.show(this, message);
    }

    private void requestLocation() {
        LogUtils.d(TAG, "requestLocation -> 开始定位:" + new Date());
        // Without the flag set by hasAllPermission, no location request is made.
        if (!isHasPermission) {
            return;
        }
        mTencentLocationHelper.startLocation(new TencentLocationHelper.LocationCallback() {
            @Override
            public void onStatus(boolean state, String message) {
                LogUtils.d(TAG, "startLocation -> 定位请求成功:" + state);
                // The my-location layer is turned on only after the helper reports a successful
                // start.
                if (state) {
                    tencentMap.setMyLocationEnabled(true);
                    tencentMap.setMyLocationStyle(new MyLocationStyle().myLocationType(2));
                }
            }

            @Override
            public void onLocation(LatLng latLng) {
                LogUtils.d(TAG, "startLocation -> onLocation:" + latLng);
                if (latLng != null) {
                    // Moving the camera to the fix lets onCameraChangeFinished record the new
                    // centre in lat/lng and reload nearby places from page 1.
                    tencentMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), new TencentMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            // The marker is placed at the lat/lng fields, the last centre recorded
                            // by onCameraChangeFinished, not at the latLng argument.
                            TencentMapUtil.addMapCenterMarkerView(tencentMap, createMapMarkerView(), lat, lng);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Requests the next page of places around the recorded centre: increments pageIndex, then asks
     * for pageSize 20 within searchRadius 1000 with the SOCIAL policy. The answer arrives in
     * onGeocoderPoiSuccess or onGeocoderPoiFail.
     */
    private void searchPoiList() {
        pageIndex++;
        GeocoderQueryEntity entity = new GeocoderQueryEntity();
        entity.setGetPoi(true);
        entity.setLat(lat);
        entity.setLng(lng);
        entity.setPageIndex(pageIndex);
        entity.setPageSize(pageSize);
        entity.setRadius(searchRadius);
        entity.setPolicy(GeocoderQueryEntity.policy.SOCIAL);
        LogUtils.w(TAG, "reGeocoder: " + entity.getPageIndex());
        TencentMapManager.getInstance().reGeocoder(this, entity);
    }

    /**
     * Requests the next page of suggestions for the typed keyword in cityName; the answer arrives
     * in onSuggestionResultSuccess or onSuggestionResultFail.
     */
    private void keywordSearch() {
        pageIndex++;
        LogUtils.w(TAG, "keywordSearch=>" + searchKeyWord + ", cityName:" + cityName);
        TencentMapManager.getInstance().suggestion(this, searchKeyWord, cityName, pageIndex);
    }

    protected void initList() {
        mAdapter = new MapLocationAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both result paths fill the adapter only with MyPoi lists, so the cast holds. The
                // chosen place is posted on the event bus under that key and the picker closes.
                MyPoi myPoi = (MyPoi) adapter.getData().get(position);
                LogUtils.w(TAG, "点击结果=>" + myPoi);
                LiveEventBus.get("选择地图poi").post(new TalentEvents.MapLocationSelected(myPoi));
                finish();
            }
        });
        mList = findViewById(R.id.mList);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);
        loadMoreConfig();
    }

    protected void loadMoreConfig() {
        // Returns early if called before initList has created the adapter.
        if (mAdapter == null) {
            return;
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets auto load-more fire even when the rows do not fill the screen, such as after a
        // short first page.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The path follows the current box text. With a keyword, load-more continues
                // suggestion paging; with none, it continues nearby paging. Both share pageIndex.
                if (TextUtils.isEmpty(searchKeyWord)) {
                    searchPoiList();
                } else {
                    keywordSearch();
                }
            }
        });
    }

    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive guards the call; a null view makes the method a no-op.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }
    }

    /**
     * Inflated fresh on each call and used as the centre marker after each location animation.
     */
    protected View createMapMarkerView() {
        View view = View.inflate(this, R.layout.view_map_marker, null);
        return view;
    }

    public void searchBtnClick() {
        if (TextUtils.isEmpty(searchKeyWord)) {
            ToastUtils.show(getBaseContext(), "请输入关键词", Toast.LENGTH_LONG, 2000);
        } else {
            // Resetting to 0 makes keywordSearch ask for page 1, so the result replaces the list
            // rather than appending.
            pageIndex = 0;
            keywordSearch();
        }
    }

    public void clearKeyClick() {
        mClearIv.setVisibility(View.GONE);
        searchKeyWord = null;
        // setText also runs afterTextChanged, leaving searchKeyWord as an empty string, which
        // load-more treats like null.
        etSearchBox.setText("");
        // Reloads nearby places for the current centre from page 1, replacing the suggestion list.
        pageIndex = 0;
        searchPoiList();
    }

    @Override
    protected void hasAllPermission() {
        LogUtils.d(TAG, "获得所有权限");
        // Recorded first so the guard in requestLocation passes.
        isHasPermission = true;
        //定位
        if (mSupportMapFragment != null && mSupportMapFragment.getMap() != null) {
            requestLocation();
        }
    }
}
