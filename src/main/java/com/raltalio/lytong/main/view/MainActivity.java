/*
 * Hosts five tab screens in a ViewPager kept in step with a bottom navigation bar, and starts
 * location tracking. initView finds the pager and bar, initData requests location permission,
 * registers a location listener and fills the fragment list behind the pager, and initEvent links
 * pager and bar both ways before asking MainVm for the app version. mFragmentList is shared: the
 * adapter serves pages from it, and the location listener takes index 1 from it to reload that
 * page while it is showing. Leaving needs two back presses within 2000 ms.
 */
package com.raltalio.lytong.main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalderio.mbase.base.BaseActivity;
import com.jalderio.mbase.base.BaseApplication;
import com.jalderio.mbase.base.BaseFragment;
import com.jalderio.mutils.L;
import com.jalderio.mutils.LocUtils;
import com.jalderio.mutils.SpUtilsKt;
import com.jalderio.mutils.TSUtilsKt;
import com.raltalio.lytong.R;
import com.raltalio.lytong.main.vm.MainVm;
import com.raltalio.lytong.widget.BottomNavigationViewEx;
import com.raltalio.util.ConstantKt;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Set to this activity in initView; the toasts and GPS checks inside the listeners use it as
     * their Context.
     */
    private Context mContext;
    private ViewPager mViewPager;
    private MainAdapter mAdatper;
    private BottomNavigationViewEx mNav;
    /**
     * Insertion order fixes page indexes 0 to 4, which the page switch, the nav switch and the
     * cast to TabFindbankFragment at index 1 all rely on.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * The pager and nav fields stay null until this runs, and initData and initEvent dereference
     * both.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_main);
        mNav = (BottomNavigationViewEx) findViewById(R.id.main_tab_nav);
        mViewPager = findViewById(R.id.main_container);
        //关闭item的shift模式
        mNav.enableItemShiftingMode(false);
        //关闭全局shift模式
        mNav.enableShiftingMode(false);
        //启用动画
        mNav.enableAnimation(true);



    }

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        // shouldShowRequestPermissionRationale exists only from API 23, hence the guard; it
        // returns true once the user has declined before, so the hint is shown only then.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                TSUtilsKt.T(mContext, "需要位置权限来获取您的当前位置");
            }
        }

        // With location services off, only a toast is shown and no permission request or listener
        // is set up in this method.
        if (LocUtils.isLocationEnabled(this)) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits one Boolean for the whole request, true only when both
            // permissions are granted.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            // Both fix callbacks write the coordinates as strings into ConstantKt;
                            // only onLocationChanged also stores them as numbers under
                            // "system_config".
                            LocUtils.register(MainActivity.this, 120000, 20, new LocUtils.OnLocationChangeListener() {
                                @Override
                                public void getLastKnownLocation(@NonNull Location location) {
                                    L.d("LocationLast", location.getLatitude() + location.getLongitude() + "");
                                    ConstantKt.setSYS_LAT(String.valueOf(location.getLatitude()));
                                    ConstantKt.setSYS_LNG(String.valueOf(location.getLongitude()));
                                }

                                @Override
                                public void onLocationChanged(@NonNull Location location) {
                                    L.d("LocationChange", location.getLatitude() + location.getLongitude() + "");

                                    SpUtilsKt.put(MainActivity.this, "system_config", "lng", location.getLongitude());
                                    SpUtilsKt.put(MainActivity.this, "system_config", "lat", location.getLatitude());
                                    ConstantKt.setSYS_LAT(String.valueOf(location.getLatitude()));
                                    ConstantKt.setSYS_LNG(String.valueOf(location.getLongitude()));
                                    // The bank page reloads only while it is the visible page, so
                                    // background fixes cost no reload.
                                    if (mViewPager.getCurrentItem() == 1) {
                                        TabFindbankFragment fragment = (TabFindbankFragment) mFragmentList.get(1);
                                        fragment.loadData();
                                    }


                                }

                                @Override
                                public void onStatusChanged(String provider, int status, Bundle extras) {
                                    L.d("LocationStatus", status + "/" + provider);
                                }
                            });
                        }
                    });

        } else {
            TSUtilsKt.T(mContext, "请打开定位信息");
        }


        // Each tab fragment is created with two empty strings as its newInstance arguments.
        mFragmentList.add(TabHomeFragment.newInstance("", ""));
        mFragmentList.add(TabFindbankFragment.newInstance("", ""));
        mFragmentList.add(TabEasylifeFragment.newInstance("", ""));
        mFragmentList.add(TabFindwayFragment.newInstance("", ""));
        mFragmentList.add(TabCooperationFragment.newInstance("", ""));
        // The adapter is set after the list is filled, since getCount reads the list size.
        mAdatper = new MainAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdatper);
        // Keeps one page on each side of the current one alive; pages further away may be
        // destroyed and their state saved by FragmentStatePagerAdapter.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener goes with the screen, also when no fix has arrived yet.
        LocUtils.unregister();
    }

    @Override
    public void initEvent() {
        // Page swipes drive the bar; the bar's own listener below drives the pager, so either
        // input leaves both showing the same tab.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mNav.setCurrentItem(0);
                        break;
                    case 1:
                        // The GPS check runs on every selection of the bank page, so showGPS is
                        // called again each time GPS is still off.
                        if (!LocUtils.isGpsEnabled(mContext)) {
                            LocUtils.showGPS(mContext);
                        }
                        mNav.setCurrentItem(1);
                        break;
                    case 2:
                        mNav.setCurrentItem(2);
                        break;
                    case 3:
                        mNav.setCurrentItem(3);
                        break;
                    case 4:
                        mNav.setCurrentItem(4);
                        break;
                    // Positions outside 0 to 4 fall back to the home item.
                    default:
                        mNav.setCurrentItem(0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Returning true marks the tapped item as selected; an unknown item id returns false and
        // leaves the pager untouched.
        mNav.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.bottom_tab_home:
                    mViewPager.setCurrentItem(0);
                    return true;
                case R.id.bottom_tab_findbank:
                    mViewPager.setCurrentItem(1);
                    return true;
                case R.id.bottom_tab_easylife:
                    mViewPager.setCurrentItem(2);
                    return true;
                case R.id.bottom_tab_findway:
                    mViewPager.setCurrentItem(3);
                    return true;
                case R.id.bottom_tab_cooperation:
                    mViewPager.setCurrentItem(4);
                    return true;
            }
            return false;
        });

        // The version check runs once the listeners are attached.
        loadData();
    }

    /**
     * Window in milliseconds, compared against differences of System.currentTimeMillis.
     */
    private static long BACK_INTERVAL = 2000;
    /**
     * Starts at 0, so the first back press always exceeds the window and only shows the toast.
     */
    private long firstTime;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Example: a press at 10000 toasts and sets firstTime to 10000; a press at 11500
                // gives 1500, which is within 2000, so the app exits; a press at 12500 instead
                // gives 2500, toasts again and restarts the window.
                if (secondTime - firstTime > BACK_INTERVAL) {
                    TSUtilsKt.T(this, "再按一次返回");
                    firstTime = secondTime;
                    return true;
                } else {
                    // After exitApp the break still reaches super.onKeyUp.
                    BaseApplication.exitApp();
                }
                break;

            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void loadData() {
        // A new MainVm is made on every call and given this activity for the version request.
        MainVm vm = new MainVm();
        vm.getAppVersion(this);
    }

    /**
     * An inner class so it can read the activity's mFragmentList directly; getItem returns the
     * stored fragment instead of creating one.
     */
    class MainAdapter extends FragmentStatePagerAdapter {
        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    public static void startMainActivity(Context context) {
        // A plain explicit intent with no extras or flags.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
