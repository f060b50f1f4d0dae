/*
 * Shows a bottom sheet with three linked wheels for province, city and county, and hands the
 * choice to the subclass's showAddress on confirm. The province list comes from AppConstants, and
 * each LocationBean's getRegion_child holds the next level down. show builds the wheels,
 * preselects them from the ids in idArr and then blanks idArr. While the user scrolls, onChanged
 * refills the lower wheels and keeps the shared locationBean in step with the selection.
 */
package com.demo.support.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.R;
import com.demo.entity.LocationBean;
import com.demo.support.AppConstants;
import com.demo.support.wheel.OnWheelChangedListener;
import com.demo.support.wheel.WheelView;
import com.demo.support.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public abstract class ChooseAddressBottomDialog implements OnWheelChangedListener {

    private final Context context;

    private ArrayList<LocationBean> provinceList;
    private LocationBean[] provinceDatas;
    /**
     * Collects the selected ids and names for all three levels, and is the same object passed to
     * showAddress.
     */
    private LocationBean locationBean;

    // 地区id， 如 provinceId =  provinceList.get(0).getId()
    private String[] idArr;

    private WheelView cityWheel, provinceWheel, townWheel;


    /**
     * The array is kept by reference, so resetArr later blanks the caller's array. show reads
     * idArr[0] and idArr[1] every time and idArr[2] when the city has counties, so idArr must be
     * non-null and long enough for those reads.
     */
    public ChooseAddressBottomDialog(Context context, String[] idArr) {
        this.context = context;
        this.idArr = idArr;
        initData();
    }

    private void initData() {
        provinceList = AppConstants.getProvinces(context);
        locationBean = new LocationBean();
    }

    public void show() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.wheel_layout, null);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView confirm = (TextView) contentView.findViewById(R.id.confirm);

        provinceWheel = (WheelView) contentView.findViewById(R.id.first_wheel);
        cityWheel = (WheelView) contentView.findViewById(R.id.second_wheel);
        townWheel = (WheelView) contentView.findViewById(R.id.third_wheel);

        townWheel.setVisibility(View.VISIBLE);

        // provinceDatas mirrors provinceList as an array. updateCity and onChanged index it by the
        // province wheel position, while updateProvince and the province branch of onChanged use
        // the list.
        provinceDatas = provinceList.toArray(new LocationBean[provinceList.size()]);
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<LocationBean>(context, provinceDatas));
        provinceWheel.addChangingListener(this);
        provinceWheel.setVisibleItems(5);
        cityWheel.addChangingListener(this);
        cityWheel.setVisibleItems(5);
        townWheel.addChangingListener(this);
        townWheel.setVisibleItems(5);


        // The order matters: updateCity reads the province wheel's position, and updateTown reads
        // both upper wheels. resetArr runs last, so the ids are used only for this preselection.
        // For example, with idArr {"p","c",""} the province wheel jumps to the entry with id "p",
        // the city wheel to "c" within that province, and the county wheel to index 0.
        updateProvince();
        updateCity();
        updateTown();
        resetArr();

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // showAddress gets the same locationBean that onChanged keeps updating, and a
                // later show() on this object reuses it.
                showAddress(locationBean);
            }
        });

    }

    /**
     * 更新省
     */
    protected void updateProvince() {
        // The province whose id equals idArr[0] is selected, or the first province if none
        // matches.
        int provinceNum = getCurrentIndex(idArr[0], provinceList);
        provinceWheel.setCurrentItem(provinceNum);
        LocationBean province = provinceList.get(provinceNum);
        locationBean.setProvinceId(province.getId());
        locationBean.setProvinceName(province.getName());
    }

    /**
     * 更新市
     */
    private void updateCity() {
        int pCurrent = provinceWheel.getCurrentItem();
        // The city list belongs to the province now on the wheel. Index 0 is read when no id
        // matches, so each province needs at least one city.
        ArrayList<LocationBean> tempCityList = provinceDatas[pCurrent].getRegion_child();

        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(context, tempCityList.toArray()));

        int cityNum = getCurrentIndex(idArr[1], tempCityList);
        cityWheel.setCurrentItem(cityNum);

        LocationBean city = tempCityList.get(cityNum);
        locationBean.setCityId(city.getId());
        locationBean.setCityName(city.getName());
    }


    /**
     * 更新县
     */
    private void updateTown() {
        int pCurrent = provinceWheel.getCurrentItem();
        int cCurrent = cityWheel.getCurrentItem();

        LocationBean city = provinceDatas[pCurrent].getRegion_child().get(cCurrent);

        ArrayList<LocationBean> tempTownList = city.getRegion_child();

        // A city with no counties gets an empty wheel and a blank county id and name, so
        // locationBean never keeps a county from the previous city.
        if (tempTownList == null || tempTownList.isEmpty()) {
            townWheel.setViewAdapter(new ArrayWheelAdapter<LocationBean>(context, new LocationBean[0]));
            locationBean.setTownName("");
            locationBean.setTownId("");
        } else {
            townWheel.setViewAdapter(new ArrayWheelAdapter<>(context, tempTownList.toArray()));
            // 取对应id的位置，没有则取第0个
            int townNum = getCurrentIndex(idArr[2], tempTownList);
            townWheel.setCurrentItem(townNum);

            LocationBean town = tempTownList.get(townNum);
            locationBean.setTownName(town.getName());
            locationBean.setTownId(town.getId());
        }
    }

    /**
     * 回调方法
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // After show, idArr holds only empty strings, so the updateCity and updateTown calls below
        // fall back to index 0. Turning the province wheel therefore selects its first city and
        // first county.
        if (wheel == provinceWheel) {

            int pCurrent = provinceWheel.getCurrentItem();
            LocationBean province = provinceList.get(pCurrent);

            locationBean.setProvinceId(province.getId());
            locationBean.setProvinceName(province.getName());
            updateCity();
            updateTown();
        } else if (wheel == cityWheel) {

            int pCurrent = provinceWheel.getCurrentItem();
            int cCurrent = cityWheel.getCurrentItem();
            // Only the county is refreshed here, and it again falls back to index 0.
            LocationBean city = provinceDatas[pCurrent].getRegion_child().get(cCurrent);
            locationBean.setCityId(city.getId());
            locationBean.setCityName(city.getName());
            updateTown();
        } else {
            // Any wheel other than province or city is treated as the county wheel, and only the
            // county fields are updated.
            int pCurrent = provinceWheel.getCurrentItem();
            int cCurrent = cityWheel.getCurrentItem();
            int tCurrent = townWheel.getCurrentItem();

            LocationBean city = provinceDatas[pCurrent]
                    .getRegion_child().get(cCurrent);

            LocationBean town = city
                    .getRegion_child().get(tCurrent);

            locationBean.setTownId(town.getId());
            locationBean.setTownName(town.getName());
        }
    }


    /**
     * Called on confirm with the filled locationBean, after the dialog has been dismissed.
     */
    public abstract void showAddress(LocationBean locationBean);

    /**
     * 用过后清空传入的地区id
     */
    private void  resetArr() {
        // A null or empty array is left as it is.
        if (idArr == null || idArr.length == 0) {
            return;
        }

        for ( int i = 0; idArr != null && i < idArr.length; i++) {
            idArr[i] = "";
        }
    }

    /**
     * 获取对应id的index
     *
     * @param id 地区id
     * @param valueList 要遍历的地区列表
     * @return 找到的位置，没有则为0
     */
    private int getCurrentIndex(String id, ArrayList<LocationBean> valueList) {
        // A null or empty id gives 0, so the first entry is selected.
        if (id == null || id.equals("")) {
            return 0;
        }

        for (LocationBean item : valueList) {
            // Each item's id must be non-null. When nothing matches, the method also returns 0, so
            // an unknown id selects the first entry.
            if (item.getId().equals(id)) {
                return valueList.indexOf(item);
            }
        }
        return 0;
    }
}
