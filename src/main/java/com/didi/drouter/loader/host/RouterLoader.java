/*
 * Builds the app's route table. load puts one RouterMeta into the map it is given for each
 * navigation path, keyed by the string "@@$$" followed by that same path. Activity routes name
 * their target class in a string and pass no provider. Fragment routes pass a class literal and a
 * newly built provider object taken from the registry packages. The blocks headed by group
 * comments only scope the code, so all routes land in one flat map. The class keeps no state and
 * reads nothing, so what it adds depends only on the puts written here.
 */
package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.configuration.ui.ConfigFragment;
import com.velrotia.app.configuration.uiv2.SiteConfigV2Fragment;
import app.monitor.fragment.BatteryDetailFragment;
import app.monitor.fragment.MonitorDeviceFragment;
import app.monitor.fragment.MonitorDeviceV2Fragment;
import app.monitor.fragment.MonitorHomeV2Fragment;
import app.monitor.fragment.MonitorOverviewFragment;
import app.monitor.fragment.MonitorOverviewV2Fragment;
import com.velrotia.app.monitor.ui.fragment.MonitorFragment;
import com.velrotia.app.profile.ui.ProfileFragment;
import app.commonsetting.listener.LanleRioCommonGroupFragment;
import app.ui.callbacks.ProfileMeFragment;
import app.ui.callbacks.ProfileV2Fragment;
import app.alarm.bridge.AlarmFragment;
import app.commonsetting.listener.SiteConfigExportHmFragment;
import app.configuration.adapter.SignalConfigRealtimeInfoFragment;
import app.configuration.functions.SiteConfigExportFragment;
import app.configuration.settings.LiUnitedSettingFragment;
import app.service.registry.ActiveAlarmListFragment2Provider;
import app.service.registry.AlarmFragmentProvider;
import app.service.registry.BatteryAuthCodeFragmentProvider;
import app.service.registry.BatteryDetailFragmentProvider;
import app.service.registry.BusinessFragment2Provider;
import app.service.registry.BusinessFragmentProvider;
import app.service.registry.CommonClickItemFragmentProvider;
import app.service.registry.ConfigFragmentsUnitedSettingFragmentProvider;
import app.service.registry.ConfigurationSiteConfigFragmentProvider;
import app.service.registry.DeviceMonitorFragmentProvider;
import app.service.registry.HistoryAlarmFragmentProvider;
import app.service.registry.HistoryAlarmListFragment2Provider;
import app.service.registry.HistoryAlarmListFragmentProvider;
import app.service.registry.LanleRioActiveAlarmFragmentProvider;
import app.service.registry.LanleRioBatteryInfoFragmentProvider;
import app.service.registry.LanleRioBatteryVerificationCodeFragmentProvider;
import app.service.registry.LanleRioCommonGroupFragmentProvider;
import app.service.registry.LanleRioProfileFragmentProvider;
import app.service.registry.LegacyMonitorHomeFragmentProvider;
import app.service.registry.LiBatteryActiveAlarmFragmentProvider;
import app.service.registry.LiBatteryAlarmListFragmentProvider;
import app.service.registry.LiBatteryAuthCodeFragmentProvider;
import app.service.registry.LiBatteryChangeAuthCodeFragmentProvider;
import app.service.registry.LiBatteryVerificationCodeFragmentProvider;
import app.service.registry.MainAlarmFragmentProvider;
import app.service.registry.MonitorDeviceFragmentProvider;
import app.service.registry.MonitorDeviceV2FragmentProvider;
import app.service.registry.MonitorHomeFragmentProvider;
import app.service.registry.MonitorHomeV2FragmentProvider;
import app.service.registry.MonitorOverviewFragmentProvider;
import app.service.registry.MonitorOverviewV2FragmentProvider;
import app.service.registry.OverviewMonitorFragmentProvider;
import app.service.registry.ProfileMeFragmentProvider;
import app.service.registry.ProfileV2FragmentProvider;
import app.service.registry.RestoringFactorSettingFragmentProvider;
import app.service.registry.SignalConfigRealtimeInfoFragmentProvider;
import app.service.registry.SiteConfigFragmentProvider;
import app.service.registry.SiteConfigV2FragmentProvider;
import registry.BatteryConfigFragmentProvider;
import registry.BatteryUnitedSettingFragmentProvider;
import registry.LanleRioLiBatteryMainAlarmFragmentProvider;
import registry.LanleRioLiBatteryOverviewFragmentProvider;
import registry.LiBatteryConfigFragmentProvider;
import registry.LiBatteryOverviewFragmentProvider;
import registry.LiUnitedSettingFragmentProvider;
import registry.SiteBusinessFragmentProvider;
import site.restoring.RestoringFactorSettingFragment;
import app.alarm.bridge.LiBatteryAlarmListFragment;
import app.alarm.active.ActiveAlarmListFragment2;
import app.configuration.functions.BusinessFragment;
import app.configuration.functions.BusinessFragment2;
import app.configuration.functions.CommonClickItemFragment;
import app.configuration.functions.LiBatteryAuthCodeFragment;
import app.configuration.functions.LiBatteryChangeAuthCodeFragment;
import app.configuration.functions.LiBatteryVerificationCodeFragment;
import app.site.profile.LanleRioProfileFragment;
import app.site.monitor.DeviceMonitorFragment;
import app.site.monitor.OverviewMonitorFragment;
import app.site.alarm.LanleRioActiveAlarmFragment;
import app.site.alarm.HistoryAlarmFragment;
import app.site.alarm.MainAlarmFragment;
import app.site.battery.BatteryAuthCodeFragment;
import app.site.battery.BatteryConfigFragment;
import app.site.battery.BatteryUnitedSettingFragment;
import app.site.battery.LiBatteryActiveAlarmFragment;
import app.site.battery.LanleRioBatteryInfoFragment;
import app.site.battery.LanleRioBatteryVerificationCodeFragment;
import app.site.battery.LanleRioLiBatteryMainAlarmFragment;
import app.site.battery.LanleRioLiBatteryOverviewFragment;
import app.site.business.SiteBusinessFragment;
import app.battery.LiBatteryOverviewFragment;
import app.battery.LiBatteryConfigFragment;
import app.service.registry.ActiveAlarmListFragmentProvider;
import app.service.registry.MonitorFragmentProvider;
import app.service.registry.ConfigFragmentProvider;
import app.service.registry.ProfileFragmentProvider;

import java.util.Map;

/**
 * Extends MetaLoader and overrides only load. With no fields, one instance can fill any number of
 * maps, and each call writes the same set of entries.
 */
public class RouterLoader extends MetaLoader {

    /**
     * Adds entries to routers and returns nothing. It never clears the map or checks for keys
     * already there, so under the Map contract a put on an existing key replaces the older value.
     * A null map fails with a NullPointerException on the first put. The raw Map type accepts any
     * key and value with no compile-time check. Each call builds new RouterMeta objects and new
     * provider instances.
     */
    @Override
    public void load(Map routers) {
        // group/ChargeOneOm
        {
            // Every entry follows the same shape. RouterMeta.build picks ACTIVITY or FRAGMENT,
            // then assembleRouter takes two empty strings, the path, the target, a provider or
            // null, and then null, null, 0, 0, false. The key must repeat the path exactly;
            // editing one without the other leaves a key that no longer matches the path stored in
            // its meta. This target is a class name string in the startup sub-package of
            // configuration.ui, so the compiler does not check it, and a rename must be copied
            // here by hand.
            routers.put("@@$$/ChargeOneOm/StartupControlActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ChargeOneOm/StartupControlActivity", "com.velrotia.app.configuration.ui.startup.StartupControlActivity", null, null, null, 0, 0, false)
            );
        }

        {
            // This path has no group segment, so its key is "@@$$/LanleRioMainActivity" and it
            // belongs to no group below. It shares a block with the ChargeOneOm entry only by
            // placement.
            routers.put("@@$$/LanleRioMainActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/LanleRioMainActivity", "com.velrotia.app.site.LanleRioMainActivity", null, null, null, 0, 0, false)
            );
        }

        // group/alarm
        {
            // Fragment routes use a class literal, so renaming or moving the class breaks
            // compilation here rather than failing at lookup. The provider is constructed during
            // load, not when the route is used. The providers come from app.service.registry and
            // registry.
            routers.put("@@$$/alarm/ActiveAlarmListFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/ActiveAlarmListFragment", ActiveAlarmListFragment.class, new ActiveAlarmListFragmentProvider(), null, null, 0, 0, false)
            );
            // The V2 path resolves to ActiveAlarmListFragment2 from app.alarm.active. The path
            // ends in V2 while the class ends in 2, so a text search for one spelling will not
            // find the other.
            routers.put("@@$$/alarm/ActiveAlarmListFragmentV2",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/ActiveAlarmListFragmentV2", ActiveAlarmListFragment2.class, new ActiveAlarmListFragment2Provider(), null, null, 0, 0, false)
            );
            // The path ends in V2, but the class is plain AlarmActiveActivity. Only the uiv2
            // package in the string shows which version it is.
            routers.put("@@$$/alarm/AlarmActiveActivityV2",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/AlarmActiveActivityV2", "com.velrotia.app.alarm.uiv2.AlarmActiveActivity", null, null, null, 0, 0, false)
            );
            // AlarmFragment comes from app.alarm.bridge and is paired with AlarmFragmentProvider.
            // Each load call makes a fresh provider for this entry.
            routers.put("@@$$/alarm/AlarmFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/AlarmFragment", AlarmFragment.class, new AlarmFragmentProvider(), null, null, 0, 0, false)
            );
            // The path and class name match here. The class sits in the alarm uiv2 package, like
            // the AlarmActiveActivity target above.
            routers.put("@@$$/alarm/AlarmHistoryActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/AlarmHistoryActivity", "com.velrotia.app.alarm.uiv2.AlarmHistoryActivity", null, null, null, 0, 0, false)
            );
            // This is HistoryAlarmListFragment from app.alarm.bridge. The next entry uses a
            // separate class of the same name from app.alarm.active.
            routers.put("@@$$/alarm/HistoryAlarmListFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/HistoryAlarmListFragment", app.alarm.bridge.HistoryAlarmListFragment.class, new HistoryAlarmListFragmentProvider(), null, null, 0, 0, false)
            );
            // The provider's name ends in 2 and the class name does not. When editing these two
            // entries, keep each class with its own provider, because the names alone do not show
            // which goes with which.
            routers.put("@@$$/alarm/HistoryAlarmListFragmentV2",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/HistoryAlarmListFragmentV2", app.alarm.active.HistoryAlarmListFragment.class, new HistoryAlarmListFragment2Provider(), null, null, 0, 0, false)
            );
            // This lithium battery alarm list is filed under the alarm group. Other lithium
            // battery screens use the battery, monitor and configuration groups, because the group
            // comes only from the first path segment.
            routers.put("@@$$/alarm/LiBatteryAlarmListFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/LiBatteryAlarmListFragment", LiBatteryAlarmListFragment.class, new LiBatteryAlarmListFragmentProvider(), null, null, 0, 0, false)
            );
            // The LanleRio path and the class name match here. The next LanleRio fragments in this
            // group do not keep that pattern.
            routers.put("@@$$/alarm/LanleRioActiveAlarmFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/LanleRioActiveAlarmFragment", LanleRioActiveAlarmFragment.class, new LanleRioActiveAlarmFragmentProvider(), null, null, 0, 0, false)
            );
            // The four LanleRio activities in the alarm group all live in
            // com.velrotia.app.site.alarm, not in the alarm module's own package.
            routers.put("@@$$/alarm/LanleRioAlarmDetailActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/LanleRioAlarmDetailActivity", "com.velrotia.app.site.alarm.LanleRioAlarmDetailActivity", null, null, null, 0, 0, false)
            );
            // This opens the site.alarm class. /configuration/AlarmParamSettingActivity and its V2
            // route open different classes in the configuration packages.
            routers.put("@@$$/alarm/LanleRioAlarmParamSettingActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/LanleRioAlarmParamSettingActivity", "com.velrotia.app.site.alarm.LanleRioAlarmParamSettingActivity", null, null, null, 0, 0, false)
            );
            // This is separate from /configuration/AlarmSettingListActivity and
            // AlarmSettingListV2Activity. Each path opens its own class, so changing one screen
            // does not move the others.
            routers.put("@@$$/alarm/LanleRioAlarmSettingListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/LanleRioAlarmSettingListActivity", "com.velrotia.app.site.alarm.LanleRioAlarmSettingListActivity", null, null, null, 0, 0, false)
            );
            // The monitor group has its own DeviceTypeListActivity and DeviceTypeListV2Activity.
            // This LanleRio path opens neither of them.
            routers.put("@@$$/alarm/LanleRioDeviceTypeListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/LanleRioDeviceTypeListActivity", "com.velrotia.app.site.alarm.LanleRioDeviceTypeListActivity", null, null, null, 0, 0, false)
            );
            // The path says LanleRioHistoryAlarmFragment but the class is HistoryAlarmFragment from
            // app.site.alarm. It is a different class from HistoryAlarmListFragment above.
            routers.put("@@$$/alarm/LanleRioHistoryAlarmFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/LanleRioHistoryAlarmFragment", HistoryAlarmFragment.class, new HistoryAlarmFragmentProvider(), null, null, 0, 0, false)
            );
            // The LanleRio prefix is only in the path. The class is MainAlarmFragment from
            // app.site.alarm, paired with MainAlarmFragmentProvider.
            routers.put("@@$$/alarm/LanleRioMainAlarmFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/alarm/LanleRioMainAlarmFragment", MainAlarmFragment.class, new MainAlarmFragmentProvider(), null, null, 0, 0, false)
            );
            // The last path segment starts lower-case ("alarmActivity") while the class starts
            // upper-case. Map keys are compared with equals, so a lookup must use this exact case.
            routers.put("@@$$/alarm/alarmActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/alarmActivity", "com.velrotia.app.alarm.ui.AlarmActivity", null, null, null, 0, 0, false)
            );
            // This path and alarmDetailActivityV2 below open two classes that share the simple
            // name AlarmDetailActivity. Only the ui or uiv2 package in the string tells them
            // apart.
            routers.put("@@$$/alarm/alarmDetailActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/alarmDetailActivity", "com.velrotia.app.alarm.ui.AlarmDetailActivity", null, null, null, 0, 0, false)
            );
            // The V2 shows in the path and in the uiv2 package, not in the class name. It is not
            // the same class as the previous entry's target.
            routers.put("@@$$/alarm/alarmDetailActivityV2",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/alarmDetailActivityV2", "com.velrotia.app.alarm.uiv2.AlarmDetailActivity", null, null, null, 0, 0, false)
            );
            // Only a ui-package filter screen is registered for the alarm group. Like the other
            // lower-case alarm paths, its key starts its last segment with a small letter.
            routers.put("@@$$/alarm/alarmFilterActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/alarm/alarmFilterActivity", "com.velrotia.app.alarm.ui.AlarmFilterActivity", null, null, null, 0, 0, false)
            );
        }

        // group/app
        {
            // The app group targets sit directly in com.velrotia.app, with no sub-package.
            routers.put("@@$$/app/disconnectOutDialog",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/app/disconnectOutDialog", "com.velrotia.app.DisconnectOutDialog", null, null, null, 0, 0, false)
            );
            // The lower-case path segment maps to LauncherActivity. Callers must spell the key
            // with the small "l" for the lookup to match.
            routers.put("@@$$/app/launcherActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/app/launcherActivity", "com.velrotia.app.LauncherActivity", null, null, null, 0, 0, false)
            );
            // mainActivity and mainMixedActivity below open two different classes in the same
            // package.
            routers.put("@@$$/app/mainActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/app/mainActivity", "com.velrotia.app.MainActivity", null, null, null, 0, 0, false)
            );
            // The last app-group route. Its path follows the same lower-case-first pattern as the
            // other three.
            routers.put("@@$$/app/mainMixedActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/app/mainMixedActivity", "com.velrotia.app.MainMixedActivity", null, null, null, 0, 0, false)
            );
        }

        // group/battery
        {
            // The path says LanleRioBatteryAuthCodeFragment but the class is BatteryAuthCodeFragment
            // from app.site.battery. It is a different class from LiBatteryAuthCodeFragment in the
            // configuration group.
            routers.put("@@$$/battery/LanleRioBatteryAuthCodeFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/battery/LanleRioBatteryAuthCodeFragment", BatteryAuthCodeFragment.class, new BatteryAuthCodeFragmentProvider(), null, null, 0, 0, false)
            );
            // The path and class name match. The class comes from app.site.battery, and its
            // provider is LanleRioBatteryVerificationCodeFragmentProvider from
            // app.service.registry.
            routers.put("@@$$/battery/LanleRioBatteryVerificationCodeFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/battery/LanleRioBatteryVerificationCodeFragment", LanleRioBatteryVerificationCodeFragment.class, new LanleRioBatteryVerificationCodeFragmentProvider(), null, null, 0, 0, false)
            );
            // This is LiBatteryActiveAlarmFragment from app.site.battery, reached through a
            // LanleRio-prefixed path.
            routers.put("@@$$/battery/LanleRioLiBatteryActiveAlarmFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/battery/LanleRioLiBatteryActiveAlarmFragment", LiBatteryActiveAlarmFragment.class, new LiBatteryActiveAlarmFragmentProvider(), null, null, 0, 0, false)
            );
            // The path says LanleRioLiBatteryConfigFragment, but the class is
            // BatteryConfigFragment from app.site.battery, with a provider from the registry
            // package. The monitor group's LiBatteryConfigFragment route uses the app.battery
            // class instead.
            routers.put("@@$$/battery/LanleRioLiBatteryConfigFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/battery/LanleRioLiBatteryConfigFragment", BatteryConfigFragment.class, new BatteryConfigFragmentProvider(), null, null, 0, 0, false)
            );
            // The path, class and provider all carry the LanleRio name here. The provider comes
            // from the registry package, not app.service.registry.
            routers.put("@@$$/battery/LanleRioLiBatteryMainAlarmFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/battery/LanleRioLiBatteryMainAlarmFragment", LanleRioLiBatteryMainAlarmFragment.class, new LanleRioLiBatteryMainAlarmFragmentProvider(), null, null, 0, 0, false)
            );
            // This is LanleRioLiBatteryOverviewFragment from app.site.battery, separate from the
            // app.battery LiBatteryOverviewFragment in the monitor group.
            routers.put("@@$$/battery/LanleRioLiBatteryOverviewFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/battery/LanleRioLiBatteryOverviewFragment", LanleRioLiBatteryOverviewFragment.class, new LanleRioLiBatteryOverviewFragmentProvider(), null, null, 0, 0, false)
            );
            // The path says LanleRioLiConfigUnitedSettingFragment, but the class is
            // BatteryUnitedSettingFragment from app.site.battery. It is none of the three
            // UnitedSettingFragment classes routed in the configuration group.
            routers.put("@@$$/battery/LanleRioLiConfigUnitedSettingFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/battery/LanleRioLiConfigUnitedSettingFragment", BatteryUnitedSettingFragment.class, new BatteryUnitedSettingFragmentProvider(), null, null, 0, 0, false)
            );
        }

        // group/business
        {
            // The business activities are in com.velrotia.app.site.business. The configuration
            // group has similar branch activities under a different package.
            routers.put("@@$$/business/LanleRioBranchGroupSettingsActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/business/LanleRioBranchGroupSettingsActivity", "com.velrotia.app.site.business.LanleRioBranchGroupSettingsActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. As with every activity target, the string must be
            // edited by hand if the class moves or is renamed.
            routers.put("@@$$/business/LanleRioBranchSettingsActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/business/LanleRioBranchSettingsActivity", "com.velrotia.app.site.business.LanleRioBranchSettingsActivity", null, null, null, 0, 0, false)
            );
            // This path resolves to SiteBusinessFragment. The provider class is the LanleRio-named
            // one.
            routers.put("@@$$/business/LanleRioBusinessFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/business/LanleRioBusinessFragment", SiteBusinessFragment.class, new SiteBusinessFragmentProvider(), null, null, 0, 0, false)
            );
            // In this group, every activity's simple class name equals the last segment of its
            // path. Only the fragment route above maps to a differently named class.
            routers.put("@@$$/business/LanleRioCertSubBusinessActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/business/LanleRioCertSubBusinessActivity", "com.velrotia.app.site.business.LanleRioCertSubBusinessActivity", null, null, null, 0, 0, false)
            );
            // This is separate from /configuration/OpenSiteActivity in the opensite package and
            // from /opensite/LanleRioOpenSiteHomeActivity. Each of the three paths opens its own
            // class.
            routers.put("@@$$/business/LanleRioOpenSiteActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/business/LanleRioOpenSiteActivity", "com.velrotia.app.site.business.LanleRioOpenSiteActivity", null, null, null, 0, 0, false)
            );
            // The configuration group's SyncOthersActivity route opens the ipdconfig class. This
            // path opens the site.business one.
            routers.put("@@$$/business/LanleRioSyncOthersActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/business/LanleRioSyncOthersActivity", "com.velrotia.app.site.business.LanleRioSyncOthersActivity", null, null, null, 0, 0, false)
            );
        }

        // group/common
        {
            // The common group holds only site activities from com.velrotia.app.site.common.
            routers.put("@@$$/common/LanleRioLocalDescriptionActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/common/LanleRioLocalDescriptionActivity", "com.velrotia.app.site.common.LanleRioLocalDescriptionActivity", null, null, null, 0, 0, false)
            );
            // Other web screens are routed from the hm, profile and uikit groups to other classes.
            // This key opens only the site.common local web page.
            routers.put("@@$$/common/LanleRioLocalWebActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/common/LanleRioLocalWebActivity", "com.velrotia.app.site.common.LanleRioLocalWebActivity", null, null, null, 0, 0, false)
            );
        }

        // group/configuration
        {
            // This entry and the next have near-identical paths. The HM variant lives under
            // com.velrotia.app.site.configuration.acceptance.
            routers.put("@@$$/configuration/AcceptanceActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/AcceptanceActivity", "com.velrotia.app.configuration.acceptance.AcceptanceActivity", null, null, null, 0, 0, false)
            );
            // The HM activity routes in this group (acceptance, inspection, electronics label and
            // device port) all point into site.configuration sub-packages. Their non-HM
            // counterparts point into the configuration packages.
            routers.put("@@$$/configuration/AcceptanceHMActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/AcceptanceHMActivity", "com.velrotia.app.site.configuration.acceptance.AcceptanceHMActivity", null, null, null, 0, 0, false)
            );
            // This shares the configuration.acceptance package with AcceptanceActivity. The HM
            // variant follows as a separate class.
            routers.put("@@$$/configuration/AcceptanceInspectionActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/AcceptanceInspectionActivity", "com.velrotia.app.configuration.acceptance.AcceptanceInspectionActivity", null, null, null, 0, 0, false)
            );
            // The HM inspection class sits next to AcceptanceHMActivity in
            // site.configuration.acceptance.
            routers.put("@@$$/configuration/AcceptanceInspectionHMActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/AcceptanceInspectionHMActivity", "com.velrotia.app.site.configuration.acceptance.AcceptanceInspectionHMActivity", null, null, null, 0, 0, false)
            );
            // This is the ui-package class. The V2 route below opens AlarmParamSettingV2Activity
            // in uiv2, where the V2 is part of the class name.
            routers.put("@@$$/configuration/AlarmParamSettingActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/AlarmParamSettingActivity", "com.velrotia.app.configuration.ui.AlarmParamSettingActivity", null, null, null, 0, 0, false)
            );
            // The path suffix and the class suffix both say V2 here. That differs from the alarm
            // group's V2 routes, which keep the class name plain.
            routers.put("@@$$/configuration/AlarmParamSettingV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/AlarmParamSettingV2Activity", "com.velrotia.app.configuration.uiv2.AlarmParamSettingV2Activity", null, null, null, 0, 0, false)
            );
            // This is the ui-package alarm setting list. It is a different class from the alarm
            // group's LanleRioAlarmSettingListActivity.
            routers.put("@@$$/configuration/AlarmSettingListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/AlarmSettingListActivity", "com.velrotia.app.configuration.ui.AlarmSettingListActivity", null, null, null, 0, 0, false)
            );
            // The V2 list is in uiv2, in line with AlarmParamSettingV2Activity above.
            routers.put("@@$$/configuration/AlarmSettingListV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/AlarmSettingListV2Activity", "com.velrotia.app.configuration.uiv2.AlarmSettingListV2Activity", null, null, null, 0, 0, false)
            );
            // This battery test log screen is in the configuration ui package, not in a battery or
            // monitor package.
            routers.put("@@$$/configuration/BatteryTestLogActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/BatteryTestLogActivity", "com.velrotia.app.configuration.ui.BatteryTestLogActivity", null, null, null, 0, 0, false)
            );
            // The branch activities in the ipdconfig package are separate classes from the
            // LanleRioBranch activities in the business group.
            routers.put("@@$$/configuration/BranchDefinitionActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/BranchDefinitionActivity", "com.velrotia.app.configuration.ipdconfig.BranchDefinitionActivity", null, null, null, 0, 0, false)
            );
            // This is one of the ipdconfig activities, with BranchDefinitionActivity,
            // BranchSettingsActivity, IpdConfigActivity and SyncOthersActivity.
            routers.put("@@$$/configuration/BranchGroupSettingsActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/BranchGroupSettingsActivity", "com.velrotia.app.configuration.ipdconfig.BranchGroupSettingsActivity", null, null, null, 0, 0, false)
            );
            // This opens the ipdconfig class. /business/LanleRioBranchSettingsActivity opens a
            // separate site.business class.
            routers.put("@@$$/configuration/BranchSettingsActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/BranchSettingsActivity", "com.velrotia.app.configuration.ipdconfig.BranchSettingsActivity", null, null, null, 0, 0, false)
            );
            // The path /configuration/BusinessFragment resolves to BusinessFragment2, paired with
            // BusinessFragment2Provider. The class names do not follow the path names, so check
            // the class literal rather than the path when tracing this screen.
            routers.put("@@$$/configuration/BusinessFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/BusinessFragment", BusinessFragment2.class, new BusinessFragment2Provider(), null, null, 0, 0, false)
            );
            // The path /configuration/BusinessV2Fragment resolves to plain BusinessFragment with
            // BusinessFragmentProvider. The "V2" path and the "2" class sit on opposite entries.
            routers.put("@@$$/configuration/BusinessV2Fragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/BusinessV2Fragment", BusinessFragment.class, new BusinessFragmentProvider(), null, null, 0, 0, false)
            );
            // This lives in the opensitecharginghost package, the same package as
            // OpenSiteChargingHostActivity further down.
            routers.put("@@$$/configuration/CheckChargingStateActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/CheckChargingStateActivity", "com.velrotia.app.configuration.opensitecharginghost.CheckChargingStateActivity", null, null, null, 0, 0, false)
            );
            // This device upgrade check screen is in the configuration ui package. The monitor
            // group's PmCheckUpdateActivity opens a different class.
            routers.put("@@$$/configuration/CheckDeviceUpgradeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/CheckDeviceUpgradeActivity", "com.velrotia.app.configuration.ui.CheckDeviceUpgradeActivity", null, null, null, 0, 0, false)
            );
            // The path ends in "Activity", but the entry is built as RouterMeta.FRAGMENT and
            // targets CommonClickItemFragment with its provider. The kind passed to build follows
            // the target, not the path name.
            routers.put("@@$$/configuration/CommonClickItemActivity",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/CommonClickItemActivity", CommonClickItemFragment.class, new CommonClickItemFragmentProvider(), null, null, 0, 0, false)
            );
            // This is the configuration ui ConfigActivity. ConfigFragment below is routed
            // separately and imported from the same ui package.
            routers.put("@@$$/configuration/ConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ConfigActivity", "com.velrotia.app.configuration.ui.ConfigActivity", null, null, null, 0, 0, false)
            );
            // ConfigFragment is imported from the configuration ui package. Its provider,
            // ConfigFragmentProvider, comes from app.service.registry.
            routers.put("@@$$/configuration/ConfigFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/ConfigFragment", ConfigFragment.class, new ConfigFragmentProvider(), null, null, 0, 0, false)
            );
            // This WLAN connection screen is in the configuration ui package. Other Wi-Fi screens
            // are routed under the netconfig and opensitepm packages and in the login group.
            routers.put("@@$$/configuration/ConnectWlanSettingActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ConnectWlanSettingActivity", "com.velrotia.app.configuration.ui.ConnectWlanSettingActivity", null, null, null, 0, 0, false)
            );
            // The path says DataExportParamActivity, but the class is
            // LiBatteryDataExportParamActivity in the configuration ui package.
            routers.put("@@$$/configuration/DataExportParamActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/DataExportParamActivity", "com.velrotia.app.configuration.ui.LiBatteryDataExportParamActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the configuration ui package.
            routers.put("@@$$/configuration/DisplayConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/DisplayConfigActivity", "com.velrotia.app.configuration.ui.DisplayConfigActivity", null, null, null, 0, 0, false)
            );
            // This is the only route into the elemeterconfig package.
            routers.put("@@$$/configuration/ElectricityMeterManageActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ElectricityMeterManageActivity", "com.velrotia.app.configuration.elemeterconfig.ElectricityMeterManageActivity", null, null, null, 0, 0, false)
            );
            // Three electronics label routes follow one another: this ui-package class, an HM
            // class in site.configuration.electronicslabel, and a V2 class back in the ui package.
            routers.put("@@$$/configuration/ElectronicsLabelActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ElectronicsLabelActivity", "com.velrotia.app.configuration.ui.ElectronicsLabelActivity", null, null, null, 0, 0, false)
            );
            // This HM class lives in site.configuration.electronicslabel. Its neighbours live in
            // the configuration ui package.
            routers.put("@@$$/configuration/ElectronicsLabelHMActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ElectronicsLabelHMActivity", "com.velrotia.app.site.configuration.electronicslabel.ElectronicsLabelHMActivity", null, null, null, 0, 0, false)
            );
            // Unlike most V2 screens in this group, this V2 class is in the ui package, not uiv2.
            routers.put("@@$$/configuration/ElectronicsLabelV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ElectronicsLabelV2Activity", "com.velrotia.app.configuration.ui.ElectronicsLabelV2Activity", null, null, null, 0, 0, false)
            );
            // The file group's LanleRioExportFileActivity opens a site.file class. This path opens
            // the configuration ui one.
            routers.put("@@$$/configuration/ExportFileActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ExportFileActivity", "com.velrotia.app.configuration.ui.ExportFileActivity", null, null, null, 0, 0, false)
            );
            // The path has no "Activity" suffix. It resolves to SiteSetDevicePortMainHMActivity in
            // site.configuration.setdeviceport, the HM counterpart of the SetDevicePort route
            // further down.
            routers.put("@@$$/configuration/HMSetDevicePort",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/HMSetDevicePort", "com.velrotia.app.site.configuration.setdeviceport.SiteSetDevicePortMainHMActivity", null, null, null, 0, 0, false)
            );
            // This entry point of the ipdconfig package shares the package with the branch and
            // sync activities routed in this group.
            routers.put("@@$$/configuration/IpdConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/IpdConfigActivity", "com.velrotia.app.configuration.ipdconfig.IpdConfigActivity", null, null, null, 0, 0, false)
            );
            // LiBatteryAuthCodeFragment comes from app.configuration.functions. The battery
            // group's LanleRioBatteryAuthCodeFragment path uses a different class.
            routers.put("@@$$/configuration/LiBatteryAuthCodeFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/LiBatteryAuthCodeFragment", LiBatteryAuthCodeFragment.class, new LiBatteryAuthCodeFragmentProvider(), null, null, 0, 0, false)
            );
            // The change-auth-code fragment is imported from app.configuration.functions, like the
            // auth-code fragment above, and has its own provider.
            routers.put("@@$$/configuration/LiBatteryChangeAuthCodeFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/LiBatteryChangeAuthCodeFragment", LiBatteryChangeAuthCodeFragment.class, new LiBatteryChangeAuthCodeFragmentProvider(), null, null, 0, 0, false)
            );
            // This lithium battery device list is in the configuration ui package.
            routers.put("@@$$/configuration/LiBatteryDeviceListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/LiBatteryDeviceListActivity", "com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity", null, null, null, 0, 0, false)
            );
            // This lithium battery upgrade list is in the configuration ui package.
            // UPSAndSmartLiUpgradeActivity and UpgradeManagementActivity are separate upgrade
            // screens in the same package.
            routers.put("@@$$/configuration/LiBatteryUpgradeListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/LiBatteryUpgradeListActivity", "com.velrotia.app.configuration.ui.LiBatteryUpgradeListActivity", null, null, null, 0, 0, false)
            );
            // This is the app.configuration.functions class.
            // /battery/LanleRioBatteryVerificationCodeFragment opens the app.site.battery one.
            routers.put("@@$$/configuration/LiBatteryVerificationCodeFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/LiBatteryVerificationCodeFragment", LiBatteryVerificationCodeFragment.class, new LiBatteryVerificationCodeFragmentProvider(), null, null, 0, 0, false)
            );
            // LiUnitedSettingFragment comes from app.configuration.settings, and its provider
            // comes from the registry package. It is not one of the three UnitedSettingFragment
            // classes.
            routers.put("@@$$/configuration/LiUnitedSettingFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/LiUnitedSettingFragment", LiUnitedSettingFragment.class, new LiUnitedSettingFragmentProvider(), null, null, 0, 0, false)
            );
            // This log download screen is in the configuration ui package. The file group's
            // LanleRioLogManagerActivity opens a site.file class.
            routers.put("@@$$/configuration/LogDownloadActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/LogDownloadActivity", "com.velrotia.app.configuration.ui.LogDownloadActivity", null, null, null, 0, 0, false)
            );
            // This opens OpenSiteActivity in the opensite package. The open-site routes that
            // follow spread over several packages, so each one's string has to be checked on its
            // own.
            routers.put("@@$$/configuration/OpenSiteActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/OpenSiteActivity", "com.velrotia.app.configuration.opensite.OpenSiteActivity", null, null, null, 0, 0, false)
            );
            // This shares the opensitecharginghost package with CheckChargingStateActivity.
            routers.put("@@$$/configuration/OpenSiteChargingHostActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/OpenSiteChargingHostActivity", "com.velrotia.app.configuration.opensitecharginghost.OpenSiteChargingHostActivity", null, null, null, 0, 0, false)
            );
            // The package string is spelled opensitecoreccontroller. TopologyIdentifyActivity and
            // TopologyManagementActivity below use the same spelling, and it has to match the real
            // package exactly.
            routers.put("@@$$/configuration/OpenSiteCoreCtrlActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/OpenSiteCoreCtrlActivity", "com.velrotia.app.configuration.opensitecoreccontroller.OpenSiteCoreCtrlActivity", null, null, null, 0, 0, false)
            );
            // This open-site guide is in the configuration ui package rather than one of the
            // opensite sub-packages.
            routers.put("@@$$/configuration/OpenSiteGuideActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/OpenSiteGuideActivity", "com.velrotia.app.configuration.ui.OpenSiteGuideActivity", null, null, null, 0, 0, false)
            );
            // The home screen of the open-site flow is in the configuration ui package.
            // /opensite/LanleRioOpenSiteHomeActivity opens a site.opensite class.
            routers.put("@@$$/configuration/OpenSiteHomeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/OpenSiteHomeActivity", "com.velrotia.app.configuration.ui.OpenSiteHomeActivity", null, null, null, 0, 0, false)
            );
            // This opens the opensitepm package, which also holds WifiListActivity, routed further
            // down.
            routers.put("@@$$/configuration/OpenSitePmActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/OpenSitePmActivity", "com.velrotia.app.configuration.opensitepm.OpenSitePmActivity", null, null, null, 0, 0, false)
            );
            // This is the only route into the topology sub-package of configuration ui.
            routers.put("@@$$/configuration/PowerTopologyActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/PowerTopologyActivity", "com.velrotia.app.configuration.ui.topology.PowerTopologyActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the configuration ui package.
            routers.put("@@$$/configuration/QuickSettingActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/QuickSettingActivity", "com.velrotia.app.configuration.ui.QuickSettingActivity", null, null, null, 0, 0, false)
            );
            // The path RouterSetting has no "Activity" suffix. It resolves to
            // DeviceRouterSettingActivity in the netconfig package.
            routers.put("@@$$/configuration/RouterSetting",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/RouterSetting", "com.velrotia.app.configuration.netconfig.DeviceRouterSettingActivity", null, null, null, 0, 0, false)
            );
            // The path SetDevicePort resolves to SiteSetDevicePortMainActivity in the
            // configuration ui package. HMSetDevicePort above is its HM counterpart.
            routers.put("@@$$/configuration/SetDevicePort",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/SetDevicePort", "com.velrotia.app.configuration.ui.SiteSetDevicePortMainActivity", null, null, null, 0, 0, false)
            );
            // This is the ui-package SiteConfigActivity. uiv2/SiteConfigV2Activity and
            // monitor/LanleRioSiteConfigActivity open different classes.
            routers.put("@@$$/configuration/SiteConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/SiteConfigActivity", "com.velrotia.app.configuration.ui.SiteConfigActivity", null, null, null, 0, 0, false)
            );
            // Two classes are named SiteConfigExportFragment. This one is from
            // app.configuration.functions; the HM entry below routes
            // app.commonsetting.listener.SiteConfigExportHmFragment.
            routers.put("@@$$/configuration/SiteConfigExportFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/SiteConfigExportFragment", SiteConfigExportFragment.class, new app.service.registry.SiteConfigExportFragmentProvider(), null, null, 0, 0, false)
            );
            // The provider is written fully qualified because app.service.registry has one of the
            // same name.
            routers.put("@@$$/configuration/SiteConfigExportHMFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/SiteConfigExportHMFragment", SiteConfigExportHmFragment.class, new registry.SiteConfigExportFragmentProvider(), null, null, 0, 0, false)
            );
            // This SiteConfigFragment is from app.configuration.functions. The monitor group's
            // LanleRioSiteConfigFragment route uses app.site.monitor.SiteConfigFragment.
            routers.put("@@$$/configuration/SiteConfigFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/SiteConfigFragment", app.configuration.functions.SiteConfigFragment.class, new ConfigurationSiteConfigFragmentProvider(), null, null, 0, 0, false)
            );
            // This fragment comes from app.site.battery but is filed under the configuration
            // group, because its first path segment is configuration.
            routers.put("@@$$/configuration/LanleRioBatteryInfoFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/LanleRioBatteryInfoFragment", LanleRioBatteryInfoFragment.class, new LanleRioBatteryInfoFragmentProvider(), null, null, 0, 0, false)
            );
            // LanleRioCommonGroupFragment comes from app.commonsetting.listener, the same package
            // as SiteConfigExportHmFragment.
            routers.put("@@$$/configuration/LanleRioCommonGroupFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/LanleRioCommonGroupFragment", LanleRioCommonGroupFragment.class, new LanleRioCommonGroupFragmentProvider(), null, null, 0, 0, false)
            );
            // This opens a site.configuration class. /configuration/UnitedSettingActivity and
            // UnitedSettingV2Activity open classes in the ui and uiv2 packages.
            routers.put("@@$$/configuration/LanleRioUnitedSettingActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/LanleRioUnitedSettingActivity", "com.velrotia.app.site.configuration.LanleRioUnitedSettingActivity", null, null, null, 0, 0, false)
            );
            // Three different UnitedSettingFragment classes are routed in this group. This one is
            // app.sitesetting.fragment.UnitedSettingFragment, written fully qualified.
            routers.put("@@$$/configuration/LanleRioUnitedSettingFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/LanleRioUnitedSettingFragment", app.sitesetting.fragment.UnitedSettingFragment.class, new registry.UnitedSettingFragmentProvider(), null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the configuration ui package.
            routers.put("@@$$/configuration/StartStopChargingActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/StartStopChargingActivity", "com.velrotia.app.configuration.ui.StartStopChargingActivity", null, null, null, 0, 0, false)
            );
            // The ipdconfig SyncOthersActivity. The business group's LanleRioSyncOthersActivity is
            // a separate class.
            routers.put("@@$$/configuration/SyncOthersActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/SyncOthersActivity", "com.velrotia.app.configuration.ipdconfig.SyncOthersActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the configuration ui package.
            routers.put("@@$$/configuration/SystemTimeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/SystemTimeActivity", "com.velrotia.app.configuration.ui.SystemTimeActivity", null, null, null, 0, 0, false)
            );
            // This is the ui time zone picker. The V2 path below opens a uiv2 class whose name
            // also carries V2.
            routers.put("@@$$/configuration/TimeZoneSelectActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/TimeZoneSelectActivity", "com.velrotia.app.configuration.ui.TimeZoneSelectActivity", null, null, null, 0, 0, false)
            );
            // The V2 suffix is in the path, the package and the class name alike.
            routers.put("@@$$/configuration/TimeZoneSelectV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/TimeZoneSelectV2Activity", "com.velrotia.app.configuration.uiv2.TimeZoneSelectV2Activity", null, null, null, 0, 0, false)
            );
            // This shares the opensitecoreccontroller package with OpenSiteCoreCtrlActivity and
            // TopologyManagementActivity.
            routers.put("@@$$/configuration/TopologyIdentifyActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/TopologyIdentifyActivity", "com.velrotia.app.configuration.opensitecoreccontroller.TopologyIdentifyActivity", null, null, null, 0, 0, false)
            );
            // This is the third route into the opensitecoreccontroller package.
            routers.put("@@$$/configuration/TopologyManagementActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/TopologyManagementActivity", "com.velrotia.app.configuration.opensitecoreccontroller.TopologyManagementActivity", null, null, null, 0, 0, false)
            );
            // This UPS and smart lithium upgrade screen is in the configuration ui package.
            routers.put("@@$$/configuration/UPSAndSmartLiUpgradeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/UPSAndSmartLiUpgradeActivity", "com.velrotia.app.configuration.ui.UPSAndSmartLiUpgradeActivity", null, null, null, 0, 0, false)
            );
            // This is the ui-package class. The LanleRio and V2 united-setting activities are
            // routed separately.
            routers.put("@@$$/configuration/UnitedSettingActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/UnitedSettingActivity", "com.velrotia.app.configuration.ui.UnitedSettingActivity", null, null, null, 0, 0, false)
            );
            // This UnitedSettingFragment is from app.configuration.functions. All three are
            // written with their packages.
            routers.put("@@$$/configuration/UnitedSettingFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/UnitedSettingFragment", app.configuration.functions.UnitedSettingFragment.class, new app.service.registry.UnitedSettingFragmentProvider(), null, null, 0, 0, false)
            );
            // The V2 suffix appears in the path, the uiv2 package and the class name.
            routers.put("@@$$/configuration/UnitedSettingV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/UnitedSettingV2Activity", "com.velrotia.app.configuration.uiv2.UnitedSettingV2Activity", null, null, null, 0, 0, false)
            );
            // configuration.fragments.UnitedSettingFragment is written in full. The V2 shows in the path
            // and the package, not in the class name.
            routers.put("@@$$/configuration/UnitedSettingV2Fragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/UnitedSettingV2Fragment", configuration.fragments.UnitedSettingFragment.class, new ConfigFragmentsUnitedSettingFragmentProvider(), null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the configuration ui package.
            routers.put("@@$$/configuration/UpgradeManagementActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/UpgradeManagementActivity", "com.velrotia.app.configuration.ui.UpgradeManagementActivity", null, null, null, 0, 0, false)
            );
            // This upload screen is in the configuration ui package. The ui group's UpLoadCert
            // routes open certificate upload classes.
            routers.put("@@$$/configuration/UploadFileActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/UploadFileActivity", "com.velrotia.app.configuration.ui.UploadFileActivity", null, null, null, 0, 0, false)
            );
            // WifiListActivity lives in the opensitepm package, not in netconfig or login.
            routers.put("@@$$/configuration/WifiListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/WifiListActivity", "com.velrotia.app.configuration.opensitepm.WifiListActivity", null, null, null, 0, 0, false)
            );
            // This path keeps the cer sub-package as a second segment, so the key is longer than
            // most, but the group is still configuration.
            routers.put("@@$$/configuration/cer/CertificateManageSystemActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/cer/CertificateManageSystemActivity", "com.velrotia.app.configuration.cer.CertificateManageSystemActivity", null, null, null, 0, 0, false)
            );
            // This is the second certificate route in the cer sub-package.
            routers.put("@@$$/configuration/cer/CertificateManagementListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/cer/CertificateManagementListActivity", "com.velrotia.app.configuration.cer.CertificateManagementListActivity", null, null, null, 0, 0, false)
            );
            // This netconfig class is separate from /login/ModifyWifiSecretActivity. Both share a
            // simple name, so only the package in the string tells them apart.
            routers.put("@@$$/configuration/netconfig/ModifyWifiSecretActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/netconfig/ModifyWifiSecretActivity", "com.velrotia.app.configuration.netconfig.ModifyWifiSecretActivity", null, null, null, 0, 0, false)
            );
            // The path carries the netconfig segment and opens NetWorkConfigActivity, with the
            // capital W as written.
            routers.put("@@$$/configuration/netconfig/NetWorkConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/netconfig/NetWorkConfigActivity", "com.velrotia.app.configuration.netconfig.NetWorkConfigActivity", null, null, null, 0, 0, false)
            );
            // This menu screen is in the same netconfig package as NetWorkConfigActivity.
            routers.put("@@$$/configuration/netconfig/NetWorkConfigMenuActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/netconfig/NetWorkConfigMenuActivity", "com.velrotia.app.configuration.netconfig.NetWorkConfigMenuActivity", null, null, null, 0, 0, false)
            );
            // The path mirrors the full ui/config/security package tail but starts with
            // configuration. Similar ui/config paths in the ui group start with ui and so are
            // filed in that group.
            routers.put("@@$$/configuration/ui/config/security/SecurityConfigurationActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ui/config/security/SecurityConfigurationActivity", "com.velrotia.app.configuration.ui.config.security.SecurityConfigurationActivity", null, null, null, 0, 0, false)
            );
            // The path mirrors the configuration.ui.config.service package.
            routers.put("@@$$/configuration/ui/config/service/ServiceManageActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ui/config/service/ServiceManageActivity", "com.velrotia.app.configuration.ui.config.service.ServiceManageActivity", null, null, null, 0, 0, false)
            );
            // This path mirrors configuration.ui.om. The om/operation screens are routed from the
            // ui group instead.
            routers.put("@@$$/configuration/ui/om/OmTorleTiaActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/ui/om/OmTorleTiaActivity", "com.velrotia.app.configuration.ui.om.OmTorleTiaActivity", null, null, null, 0, 0, false)
            );
            // This path keeps the uiv2 segment, unlike most V2 routes in this group.
            routers.put("@@$$/configuration/uiv2/SiteConfigV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/configuration/uiv2/SiteConfigV2Activity", "com.velrotia.app.configuration.uiv2.SiteConfigV2Activity", null, null, null, 0, 0, false)
            );
            // SiteConfigV2Fragment is imported from the configuration uiv2 package and paired with
            // SiteConfigV2FragmentProvider.
            routers.put("@@$$/configuration/uiv2/SiteConfigV2Fragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/configuration/uiv2/SiteConfigV2Fragment", SiteConfigV2Fragment.class, new SiteConfigV2FragmentProvider(), null, null, 0, 0, false)
            );
        }

        // group/file
        {
            // The file group targets are in com.velrotia.app.site.file.
            routers.put("@@$$/file/LanleRioCerManageActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/file/LanleRioCerManageActivity", "com.velrotia.app.site.file.LanleRioCerManageActivity", null, null, null, 0, 0, false)
            );
            // This opens the site.file export screen, separate from
            // /configuration/ExportFileActivity.
            routers.put("@@$$/file/LanleRioExportFileActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/file/LanleRioExportFileActivity", "com.velrotia.app.site.file.LanleRioExportFileActivity", null, null, null, 0, 0, false)
            );
            // This log manager is in site.file. The logmanagement group opens classes under
            // comp.logmanagement.
            routers.put("@@$$/file/LanleRioLogManagerActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/file/LanleRioLogManagerActivity", "com.velrotia.app.site.file.LanleRioLogManagerActivity", null, null, null, 0, 0, false)
            );
        }

        // group/hm
        {
            // The group segment is hm, but the target is in the site.login package, not a package
            // named hm.
            routers.put("@@$$/hm/LanleRioWebActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/hm/LanleRioWebActivity", "com.velrotia.app.site.login.LanleRioWebActivity", null, null, null, 0, 0, false)
            );
        }

        // group/home
        {
            // The target is tortania.LiBatteryBarChartFragment, written in full because the
            // monitor group routes app.battery.LiBatteryBarChartFragment.
            routers.put("@@$$/home/LanleRioLiBatteryBarChartFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/home/LanleRioLiBatteryBarChartFragment", tortania.LiBatteryBarChartFragment.class, new app.service.registry.LiBatteryBarChartFragmentProvider(), null, null, 0, 0, false)
            );
            // The target is tortania.LiBatteryMonitorFragment. The monitor group's
            // LithiumBatteryMonitorFragment route uses the app.battery class of the same
            // simple name.
            routers.put("@@$$/home/LanleRioLiBatteryMonitorFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/home/LanleRioLiBatteryMonitorFragment", tortania.LiBatteryMonitorFragment.class, new app.service.registry.LiBatteryMonitorFragmentProvider(), null, null, 0, 0, false)
            );
            // The target is tortania.MonitorHomeFragment. The monitor group routes
            // app.monitor.fragment.MonitorHomeFragment, so both are written with their packages.
            routers.put("@@$$/home/LanleRioMonitorHomeFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/home/LanleRioMonitorHomeFragment", tortania.MonitorHomeFragment.class, new MonitorHomeFragmentProvider(), null, null, 0, 0, false)
            );
            // This opens a site.home class. /monitor/MonitorHomeMoreActivity opens one in the
            // monitor ui.activity package.
            routers.put("@@$$/home/LanleRioMonitorHomeMoreActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/home/LanleRioMonitorHomeMoreActivity", "com.velrotia.app.site.home.LanleRioMonitorHomeMoreActivity", null, null, null, 0, 0, false)
            );
        }

        // group/houp
        {
            // The houp targets are under com.velrotia.comp, not com.velrotia.app.
            routers.put("@@$$/houp/UpgradePackageDownloadActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/houp/UpgradePackageDownloadActivity", "com.velrotia.comp.houp.ui.UpgradePackageDownloadActivity", null, null, null, 0, 0, false)
            );
            // Here V2 is a prefix of both the path segment and the class name, unlike the V2
            // suffixes used elsewhere.
            routers.put("@@$$/houp/V2UpgradePackageDownloadActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/houp/V2UpgradePackageDownloadActivity", "com.velrotia.comp.houp.ui.V2UpgradePackageDownloadActivity", null, null, null, 0, 0, false)
            );
        }

        // group/libattery
        {
            // The only libattery route opens a site.battery class. /monitor/LiBatteryInfoActivity
            // opens one in monitor.libattery.
            routers.put("@@$$/libattery/LanleRioLiBatteryInfoActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/libattery/LanleRioLiBatteryInfoActivity", "com.velrotia.app.site.battery.LanleRioLiBatteryInfoActivity", null, null, null, 0, 0, false)
            );
        }

        // group/login
        {
            // This is in the login ui.download sub-package, the only route into it.
            routers.put("@@$$/login/ChargeDownloadActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/ChargeDownloadActivity", "com.velrotia.app.login.ui.download.ChargeDownloadActivity", null, null, null, 0, 0, false)
            );
            // This login screen is in login.ui.login, alongside LoginActivity,
            // PowerMateLoginActivity and LoginTwoFactorActivity.
            routers.put("@@$$/login/ChargeOneLoginActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/ChargeOneLoginActivity", "com.velrotia.app.login.ui.login.ChargeOneLoginActivity", null, null, null, 0, 0, false)
            );
            // This is one of three Wi-Fi secret screens in login.ui.activity, next to
            // ModifyWifiSecretActivity and its V2.
            routers.put("@@$$/login/ChargeSiteModifyWifiSecretActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/ChargeSiteModifyWifiSecretActivity", "com.velrotia.app.login.ui.activity.ChargeSiteModifyWifiSecretActivity", null, null, null, 0, 0, false)
            );
            // This is the only route into the login ui.deregister sub-package.
            routers.put("@@$$/login/DeregisterActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/DeregisterActivity", "com.velrotia.app.login.ui.deregister.DeregisterActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in login.ui.activity.
            routers.put("@@$$/login/HelpActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/HelpActivity", "com.velrotia.app.login.ui.activity.HelpActivity", null, null, null, 0, 0, false)
            );
            // The path says MetaDataDownloadActivity, but the class is
            // MetaDataPackageDownloadActivity in login.ui.login.
            routers.put("@@$$/login/MetaDataDownloadActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/MetaDataDownloadActivity", "com.velrotia.app.login.ui.login.MetaDataPackageDownloadActivity", null, null, null, 0, 0, false)
            );
            // This is the login.ui.activity class.
            // /configuration/netconfig/ModifyWifiSecretActivity opens a different class with the
            // same simple name.
            routers.put("@@$$/login/ModifyWifiSecretActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/ModifyWifiSecretActivity", "com.velrotia.app.login.ui.activity.ModifyWifiSecretActivity", null, null, null, 0, 0, false)
            );
            // The V2 suffix is in both the path and the class name. It sits in the same package as
            // the non-V2 screen.
            routers.put("@@$$/login/ModifyWifiSecretV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/ModifyWifiSecretV2Activity", "com.velrotia.app.login.ui.activity.ModifyWifiSecretV2Activity", null, null, null, 0, 0, false)
            );
            // This second login screen is in login.ui.login. The path and class name match.
            routers.put("@@$$/login/PowerMateLoginActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/PowerMateLoginActivity", "com.velrotia.app.login.ui.login.PowerMateLoginActivity", null, null, null, 0, 0, false)
            );
            // This Bluetooth and Wi-Fi picker is in login.ui.activity. The uikit group's
            // SelectBluetoothActivity opens a class in login.ui.bluetooth.
            routers.put("@@$$/login/SelectBluetoothWifiActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/SelectBluetoothWifiActivity", "com.velrotia.app.login.ui.activity.SelectBluetoothWifiActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in login.ui.activity.
            routers.put("@@$$/login/SelectWifiActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/SelectWifiActivity", "com.velrotia.app.login.ui.activity.SelectWifiActivity", null, null, null, 0, 0, false)
            );
            // This opens a site.login class. The profile group's ChangePassword routes open
            // profile ui classes.
            routers.put("@@$$/login/LanleRioChangePwdActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/LanleRioChangePwdActivity", "com.velrotia.app.site.login.LanleRioChangePwdActivity", null, null, null, 0, 0, false)
            );
            // This connect screen is in site.login, like the other LanleRio login routes.
            routers.put("@@$$/login/LanleRioConnectActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/LanleRioConnectActivity", "com.velrotia.app.site.login.LanleRioConnectActivity", null, null, null, 0, 0, false)
            );
            // The LanleRio login screens are in com.velrotia.app.site.login. The lowercase
            // "loginActivity" route below goes to the login module's own LoginActivity.
            routers.put("@@$$/login/LanleRioLoginActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/LanleRioLoginActivity", "com.velrotia.app.site.login.LanleRioLoginActivity", null, null, null, 0, 0, false)
            );
            // This is a different class from the lower-case loginHistoryActivity route below.
            routers.put("@@$$/login/LanleRioLoginHistoryActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/LanleRioLoginHistoryActivity", "com.velrotia.app.site.login.LanleRioLoginHistoryActivity", null, null, null, 0, 0, false)
            );
            // This is a different class from the lower-case selectAppActivity route below, which
            // opens login.ui.activity.SelectAppActivity.
            routers.put("@@$$/login/LanleRioSelectAppActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/LanleRioSelectAppActivity", "com.velrotia.app.site.login.LanleRioSelectAppActivity", null, null, null, 0, 0, false)
            );
            // This site.login two-factor screen is separate from the twoFactorActivity route
            // further down.
            routers.put("@@$$/login/LanleRioTwoFactorActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/LanleRioTwoFactorActivity", "com.velrotia.app.site.login.LanleRioTwoFactorActivity", null, null, null, 0, 0, false)
            );
            // The lower-case path segment loginActivity must be matched exactly. The target is in
            // login.ui.login, not login.ui.activity.
            routers.put("@@$$/login/loginActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/loginActivity", "com.velrotia.app.login.ui.login.LoginActivity", null, null, null, 0, 0, false)
            );
            // The lower-case path opens LoginHistoryActivity in login.ui.activity, while
            // loginActivity above is in login.ui.login.
            routers.put("@@$$/login/loginHistoryActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/loginHistoryActivity", "com.velrotia.app.login.ui.activity.LoginHistoryActivity", null, null, null, 0, 0, false)
            );
            // The lower-case path opens SelectAppActivity in login.ui.activity.
            routers.put("@@$$/login/selectAppActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/selectAppActivity", "com.velrotia.app.login.ui.activity.SelectAppActivity", null, null, null, 0, 0, false)
            );
            // The lower-case path opens ServerConfigActivity in login.ui.activity.
            routers.put("@@$$/login/serverConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/serverConfigActivity", "com.velrotia.app.login.ui.activity.ServerConfigActivity", null, null, null, 0, 0, false)
            );
            // The path twoFactorActivity resolves to LoginTwoFactorActivity.
            // LanleRioTwoFactorActivity above is a separate class.
            routers.put("@@$$/login/twoFactorActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/twoFactorActivity", "com.velrotia.app.login.ui.login.LoginTwoFactorActivity", null, null, null, 0, 0, false)
            );
            // The path repeats the ui/login package tail after the group, giving a three-level
            // path.
            routers.put("@@$$/login/ui/login/EngineerSubmitActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/login/ui/login/EngineerSubmitActivity", "com.velrotia.app.login.ui.login.EngineerSubmitActivity", null, null, null, 0, 0, false)
            );
        }

        // group/logmanagement
        {
            // The logmanagement targets are under com.velrotia.comp.logmanagement.mvvm.view.
            routers.put("@@$$/logmanagement/DailyRecordExportActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/logmanagement/DailyRecordExportActivity", "com.velrotia.comp.logmanagement.mvvm.view.DailyRecordExportActivity", null, null, null, 0, 0, false)
            );
            // This export result screen shares the mvvm.view package with
            // DailyRecordExportActivity.
            routers.put("@@$$/logmanagement/DailyRecordExportResultActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/logmanagement/DailyRecordExportResultActivity", "com.velrotia.comp.logmanagement.mvvm.view.DailyRecordExportResultActivity", null, null, null, 0, 0, false)
            );
            // The third logmanagement route, in the same mvvm.view package.
            routers.put("@@$$/logmanagement/OperationLogActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/logmanagement/OperationLogActivity", "com.velrotia.comp.logmanagement.mvvm.view.OperationLogActivity", null, null, null, 0, 0, false)
            );
        }

        // group/mine
        {
            // This opens a site.mine class. /profile/ProfileDetailActivity opens a profile ui
            // class.
            routers.put("@@$$/mine/LanleRioProfileDetailActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/mine/LanleRioProfileDetailActivity", "com.velrotia.app.site.mine.LanleRioProfileDetailActivity", null, null, null, 0, 0, false)
            );
            // This is separate from the profile group's QuestionAnswer and
            // ChargeSiteQuestionAnswer routes.
            routers.put("@@$$/mine/LanleRioQuestionAnswerActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/mine/LanleRioQuestionAnswerActivity", "com.velrotia.app.site.mine.LanleRioQuestionAnswerActivity", null, null, null, 0, 0, false)
            );
            // This site.mine version screen differs from /profile/VersionInfoActivity and
            // /ui/config/version/VersionInfoActivity.
            routers.put("@@$$/mine/LanleRioVersionInfoActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/mine/LanleRioVersionInfoActivity", "com.velrotia.app.site.mine.LanleRioVersionInfoActivity", null, null, null, 0, 0, false)
            );
        }

        // group/monitor
        {
            // The path says BatteryDetailInfoFragment, but the class is BatteryDetailFragment from
            // app.monitor.fragment.
            routers.put("@@$$/monitor/BatteryDetailInfoFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/BatteryDetailInfoFragment", BatteryDetailFragment.class, new BatteryDetailFragmentProvider(), null, null, 0, 0, false)
            );
            // This opens the monitor ui.activity BatteryInfoActivity. The lithium battery info
            // screens use other routes.
            routers.put("@@$$/monitor/BatteryInfoActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/BatteryInfoActivity", "com.velrotia.app.monitor.ui.activity.BatteryInfoActivity", null, null, null, 0, 0, false)
            );
            // Both device tree routes point into ui.activity. The V2 one below is not in a uiv2
            // package.
            routers.put("@@$$/monitor/DeviceTreeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/DeviceTreeActivity", "com.velrotia.app.monitor.ui.activity.DeviceTreeActivity", null, null, null, 0, 0, false)
            );
            // The V2 class is still in the ui.activity package.
            routers.put("@@$$/monitor/DeviceTreeV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/DeviceTreeV2Activity", "com.velrotia.app.monitor.ui.activity.DeviceTreeV2Activity", null, null, null, 0, 0, false)
            );
            // This is the ui.activity class. The V2 route below opens a uiv2 class.
            routers.put("@@$$/monitor/DeviceTypeListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/DeviceTypeListActivity", "com.velrotia.app.monitor.ui.activity.DeviceTypeListActivity", null, null, null, 0, 0, false)
            );
            // Unlike DeviceTreeV2Activity, this V2 class is in the monitor uiv2 package.
            routers.put("@@$$/monitor/DeviceTypeListV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/DeviceTypeListV2Activity", "com.velrotia.app.monitor.uiv2.DeviceTypeListV2Activity", null, null, null, 0, 0, false)
            );
            // This is the app.battery LiBatteryBarChartFragment. It is not the
            // tortania class of the same name in the home group.
            routers.put("@@$$/monitor/LiBatteryBarChartFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/LiBatteryBarChartFragment", app.battery.LiBatteryBarChartFragment.class, new registry.LiBatteryBarChartFragmentProvider(), null, null, 0, 0, false)
            );
            // LiBatteryConfigFragment comes from app.battery, with a provider from the registry
            // package.
            routers.put("@@$$/monitor/LiBatteryConfigFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/LiBatteryConfigFragment", LiBatteryConfigFragment.class, new LiBatteryConfigFragmentProvider(), null, null, 0, 0, false)
            );
            // This opens monitor.libattery. LanleRioLiBatteryFindActivity later in this group
            // opens a site.monitor class.
            routers.put("@@$$/monitor/LiBatteryFindActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/LiBatteryFindActivity", "com.velrotia.app.monitor.libattery.LiBatteryFindActivity", null, null, null, 0, 0, false)
            );
            // This is the monitor.libattery info screen. The libattery group's route opens a
            // site.battery class.
            routers.put("@@$$/monitor/LiBatteryInfoActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/LiBatteryInfoActivity", "com.velrotia.app.monitor.libattery.LiBatteryInfoActivity", null, null, null, 0, 0, false)
            );
            // LiBatteryOverviewFragment comes from app.battery, with a provider from the registry
            // package.
            routers.put("@@$$/monitor/LiBatteryOverviewFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/LiBatteryOverviewFragment", LiBatteryOverviewFragment.class, new LiBatteryOverviewFragmentProvider(), null, null, 0, 0, false)
            );
            // The third monitor.libattery route. The path and class name match.
            routers.put("@@$$/monitor/LiBatteryTestActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/LiBatteryTestActivity", "com.velrotia.app.monitor.libattery.LiBatteryTestActivity", null, null, null, 0, 0, false)
            );
            // The path spells out "Lithium" but the class is
            // app.battery.LiBatteryMonitorFragment.
            routers.put("@@$$/monitor/LithiumBatteryMonitorFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/LithiumBatteryMonitorFragment", app.battery.LiBatteryMonitorFragment.class, new registry.LiBatteryMonitorFragmentProvider(), null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the monitor ui.activity package.
            routers.put("@@$$/monitor/MonitorActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/MonitorActivity", "com.velrotia.app.monitor.ui.activity.MonitorActivity", null, null, null, 0, 0, false)
            );
            // This is the ui.activity bench screen. LanleRioMonitorBenchActivity below opens a
            // site.monitor class.
            routers.put("@@$$/monitor/MonitorBenchActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/MonitorBenchActivity", "com.velrotia.app.monitor.ui.activity.MonitorBenchActivity", null, null, null, 0, 0, false)
            );
            // MonitorDeviceFragment and its V2 below both come from app.monitor.fragment, each
            // with its own provider.
            routers.put("@@$$/monitor/MonitorDeviceFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/MonitorDeviceFragment", MonitorDeviceFragment.class, new MonitorDeviceFragmentProvider(), null, null, 0, 0, false)
            );
            // The V2 suffix is in the path, the class and the provider name alike.
            routers.put("@@$$/monitor/MonitorDeviceV2Fragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/MonitorDeviceV2Fragment", MonitorDeviceV2Fragment.class, new MonitorDeviceV2FragmentProvider(), null, null, 0, 0, false)
            );
            // MonitorFragment is from com.velrotia.app.monitor.ui.fragment. Its provider comes
            // from app.service.registry.
            routers.put("@@$$/monitor/MonitorFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/MonitorFragment", MonitorFragment.class, new MonitorFragmentProvider(), null, null, 0, 0, false)
            );
            // Written as app.monitor.fragment.MonitorHomeFragment because the home group routes
            // tortania.MonitorHomeFragment, which has the same simple name.
            routers.put("@@$$/monitor/MonitorHomeFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/MonitorHomeFragment", app.monitor.fragment.MonitorHomeFragment.class, new LegacyMonitorHomeFragmentProvider(), null, null, 0, 0, false)
            );
            // This is the ui.activity class. /home/LanleRioMonitorHomeMoreActivity opens a
            // site.home one.
            routers.put("@@$$/monitor/MonitorHomeMoreActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/MonitorHomeMoreActivity", "com.velrotia.app.monitor.ui.activity.MonitorHomeMoreActivity", null, null, null, 0, 0, false)
            );
            // MonitorHomeV2Fragment comes from app.monitor.fragment, paired with
            // MonitorHomeV2FragmentProvider.
            routers.put("@@$$/monitor/MonitorHomeV2Fragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/MonitorHomeV2Fragment", MonitorHomeV2Fragment.class, new MonitorHomeV2FragmentProvider(), null, null, 0, 0, false)
            );
            // MonitorOverviewFragment comes from app.monitor.fragment.
            // LanleRioMonitorOverviewFragment further down uses OverviewMonitorFragment.
            routers.put("@@$$/monitor/MonitorOverviewFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/MonitorOverviewFragment", MonitorOverviewFragment.class, new MonitorOverviewFragmentProvider(), null, null, 0, 0, false)
            );
            // The V2 overview comes from the same package and has its own provider.
            routers.put("@@$$/monitor/MonitorOverviewV2Fragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/MonitorOverviewV2Fragment", MonitorOverviewV2Fragment.class, new MonitorOverviewV2FragmentProvider(), null, null, 0, 0, false)
            );
            // This is one of two routes into the monitor otaupgrade.ui package.
            routers.put("@@$$/monitor/OtaDevUpgradeStatusTaskListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/OtaDevUpgradeStatusTaskListActivity", "com.velrotia.app.monitor.otaupgrade.ui.OtaDevUpgradeStatusTaskListActivity", null, null, null, 0, 0, false)
            );
            // This is the second otaupgrade.ui route, for tasks not yet confirmed.
            routers.put("@@$$/monitor/OtaDevUpgradeUnconfirmedTaskListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/OtaDevUpgradeUnconfirmedTaskListActivity", "com.velrotia.app.monitor.otaupgrade.ui.OtaDevUpgradeUnconfirmedTaskListActivity", null, null, null, 0, 0, false)
            );
            // The path says PmCheckUpdateActivity, but the class is PmCheckUpgradeActivity.
            routers.put("@@$$/monitor/PmCheckUpdateActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/PmCheckUpdateActivity", "com.velrotia.app.monitor.ui.activity.PmCheckUpgradeActivity", null, null, null, 0, 0, false)
            );
            // The LanleRio monitor activities are in com.velrotia.app.site.monitor, not the
            // monitor module.
            routers.put("@@$$/monitor/LanleRioDeviceTreeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/LanleRioDeviceTreeActivity", "com.velrotia.app.site.monitor.LanleRioDeviceTreeActivity", null, null, null, 0, 0, false)
            );
            // This site.monitor class is separate from /monitor/LiBatteryFindActivity.
            routers.put("@@$$/monitor/LanleRioLiBatteryFindActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/LanleRioLiBatteryFindActivity", "com.velrotia.app.site.monitor.LanleRioLiBatteryFindActivity", null, null, null, 0, 0, false)
            );
            // This site.monitor class is separate from /monitor/MonitorBenchActivity.
            routers.put("@@$$/monitor/LanleRioMonitorBenchActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/LanleRioMonitorBenchActivity", "com.velrotia.app.site.monitor.LanleRioMonitorBenchActivity", null, null, null, 0, 0, false)
            );
            // The path says LanleRioMonitorDeviceFragment but the class is DeviceMonitorFragment
            // from app.site.monitor.
            routers.put("@@$$/monitor/LanleRioMonitorDeviceFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/LanleRioMonitorDeviceFragment", DeviceMonitorFragment.class, new DeviceMonitorFragmentProvider(), null, null, 0, 0, false)
            );
            // The path says LanleRioMonitorOverviewFragment but the class is
            // OverviewMonitorFragment.
            routers.put("@@$$/monitor/LanleRioMonitorOverviewFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/LanleRioMonitorOverviewFragment", OverviewMonitorFragment.class, new OverviewMonitorFragmentProvider(), null, null, 0, 0, false)
            );
            // This site.monitor activity sits next to the LanleRioSiteConfigFragment route below.
            routers.put("@@$$/monitor/LanleRioSiteConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/monitor/LanleRioSiteConfigActivity", "com.velrotia.app.site.monitor.LanleRioSiteConfigActivity", null, null, null, 0, 0, false)
            );
            // Written as app.site.monitor.SiteConfigFragment because
            // app.configuration.functions.SiteConfigFragment has the same simple name.
            routers.put("@@$$/monitor/LanleRioSiteConfigFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/monitor/LanleRioSiteConfigFragment", app.site.monitor.SiteConfigFragment.class, new SiteConfigFragmentProvider(), null, null, 0, 0, false)
            );
        }

        // group/om
        {
            // The class site.restoring.RestoringFactorSettingFragment is written in full. Its
            // provider's name has no LanleRio prefix, unlike the path.
            routers.put("@@$$/om/LanleRioRestoringFactorSettingFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/om/LanleRioRestoringFactorSettingFragment", RestoringFactorSettingFragment.class, new RestoringFactorSettingFragmentProvider(), null, null, 0, 0, false)
            );
        }

        // group/opensite
        {
            // The opensite group has one route, to a class in com.velrotia.app.site.opensite.
            routers.put("@@$$/opensite/LanleRioOpenSiteHomeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/opensite/LanleRioOpenSiteHomeActivity", "com.velrotia.app.site.opensite.LanleRioOpenSiteHomeActivity", null, null, null, 0, 0, false)
            );
        }

        // group/profile
        {
            // Every profile activity target in this group is in the profile ui package.
            routers.put("@@$$/profile/AboutActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/AboutActivity", "com.velrotia.app.profile.ui.AboutActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the profile ui package.
            routers.put("@@$$/profile/AgreementDetailActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/AgreementDetailActivity", "com.velrotia.app.profile.ui.AgreementDetailActivity", null, null, null, 0, 0, false)
            );
            // ChangePasswordActivity, its V2 and ChargeSiteChangePasswordActivity are three
            // distinct classes in the same package.
            routers.put("@@$$/profile/ChangePasswordActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ChangePasswordActivity", "com.velrotia.app.profile.ui.ChangePasswordActivity", null, null, null, 0, 0, false)
            );
            // The V2 suffix is in both the path and the class name.
            routers.put("@@$$/profile/ChangePasswordV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ChangePasswordV2Activity", "com.velrotia.app.profile.ui.ChangePasswordV2Activity", null, null, null, 0, 0, false)
            );
            // This is a separate about screen from AboutActivity above.
            routers.put("@@$$/profile/ChargeOneAboutActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ChargeOneAboutActivity", "com.velrotia.app.profile.ui.ChargeOneAboutActivity", null, null, null, 0, 0, false)
            );
            // This is the third password screen in this group. login/LanleRioChangePwdActivity is
            // a fourth class elsewhere.
            routers.put("@@$$/profile/ChargeSiteChangePasswordActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ChargeSiteChangePasswordActivity", "com.velrotia.app.profile.ui.ChargeSiteChangePasswordActivity", null, null, null, 0, 0, false)
            );
            // This is a separate class from QuestionAnswerActivity and its V2 below.
            routers.put("@@$$/profile/ChargeSiteQuestionAnswerActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ChargeSiteQuestionAnswerActivity", "com.velrotia.app.profile.ui.ChargeSiteQuestionAnswerActivity", null, null, null, 0, 0, false)
            );
            // The path and the string both spell PrivacySpiltActivity. They have to match the
            // class name exactly as it is written.
            routers.put("@@$$/profile/PrivacySpiltActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/PrivacySpiltActivity", "com.velrotia.app.profile.ui.PrivacySpiltActivity", null, null, null, 0, 0, false)
            );
            // This is one of several web screens in the profile ui package, alongside
            // WebLocalActivity and WebViewActivity.
            routers.put("@@$$/profile/ProWebActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ProWebActivity", "com.velrotia.app.profile.ui.ProWebActivity", null, null, null, 0, 0, false)
            );
            // The activity form of the profile screen. ProfileFragment below is routed as a
            // separate fragment.
            routers.put("@@$$/profile/ProfileActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ProfileActivity", "com.velrotia.app.profile.ui.ProfileActivity", null, null, null, 0, 0, false)
            );
            // This is different from /mine/LanleRioProfileDetailActivity, which opens a site.mine
            // class.
            routers.put("@@$$/profile/ProfileDetailActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ProfileDetailActivity", "com.velrotia.app.profile.ui.ProfileDetailActivity", null, null, null, 0, 0, false)
            );
            // ProfileFragment is from com.velrotia.app.profile.ui. Its provider comes from
            // app.service.registry.
            routers.put("@@$$/profile/ProfileFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/profile/ProfileFragment", ProfileFragment.class, new ProfileFragmentProvider(), null, null, 0, 0, false)
            );
            // ProfileMeFragment comes from app.ui.callbacks, the same package as
            // ProfileV2Fragment.
            routers.put("@@$$/profile/ProfileMeFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/profile/ProfileMeFragment", ProfileMeFragment.class, new ProfileMeFragmentProvider(), null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the profile ui package.
            routers.put("@@$$/profile/ProfileSettingActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/ProfileSettingActivity", "com.velrotia.app.profile.ui.ProfileSettingActivity", null, null, null, 0, 0, false)
            );
            // ProfileV2Fragment comes from app.ui.callbacks and is paired with
            // ProfileV2FragmentProvider.
            routers.put("@@$$/profile/ProfileV2Fragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/profile/ProfileV2Fragment", ProfileV2Fragment.class, new ProfileV2FragmentProvider(), null, null, 0, 0, false)
            );
            // The non-V2 question and answer screen. Its V2 below is a separate class in the same
            // package.
            routers.put("@@$$/profile/QuestionAnswerActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/QuestionAnswerActivity", "com.velrotia.app.profile.ui.QuestionAnswerActivity", null, null, null, 0, 0, false)
            );
            // The V2 suffix is in both the path and the class name.
            routers.put("@@$$/profile/QuestionAnswerV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/QuestionAnswerV2Activity", "com.velrotia.app.profile.ui.QuestionAnswerV2Activity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the profile ui package.
            routers.put("@@$$/profile/SaleSupportActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/SaleSupportActivity", "com.velrotia.app.profile.ui.SaleSupportActivity", null, null, null, 0, 0, false)
            );
            // LanleRioProfileFragment is from app.site.profile. It shares the profile group with the
            // profile module's own screens.
            routers.put("@@$$/profile/LanleRioProfileFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/profile/LanleRioProfileFragment", LanleRioProfileFragment.class, new LanleRioProfileFragmentProvider(), null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the profile ui package.
            routers.put("@@$$/profile/UpsAndLiForgotPwActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/UpsAndLiForgotPwActivity", "com.velrotia.app.profile.ui.UpsAndLiForgotPwActivity", null, null, null, 0, 0, false)
            );
            // This is different from /ui/config/version/VersionInfoActivity and
            // /mine/LanleRioVersionInfoActivity, which share the idea but not the class.
            routers.put("@@$$/profile/VersionInfoActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/VersionInfoActivity", "com.velrotia.app.profile.ui.VersionInfoActivity", null, null, null, 0, 0, false)
            );
            // The V2 suffix is in both the path and the class name.
            routers.put("@@$$/profile/VersionInfoV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/VersionInfoV2Activity", "com.velrotia.app.profile.ui.VersionInfoV2Activity", null, null, null, 0, 0, false)
            );
            // The local web page of the profile module. Other groups route their own web classes.
            routers.put("@@$$/profile/WebLocalActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/WebLocalActivity", "com.velrotia.app.profile.ui.WebLocalActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the profile ui package.
            routers.put("@@$$/profile/WebViewActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/profile/WebViewActivity", "com.velrotia.app.profile.ui.WebViewActivity", null, null, null, 0, 0, false)
            );
        }

        // group/scan
        {
            // /ups/UpsScanActivity opens this same class, so two keys lead to one screen.
            routers.put("@@$$/scan/ScanActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/scan/ScanActivity", "com.velrotia.app.scan.ScanActivity", null, null, null, 0, 0, false)
            );
            // The V2 suffix ends both the path and the class name.
            routers.put("@@$$/scan/ScanActivityV2",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/scan/ScanActivityV2", "com.velrotia.app.scan.ScanActivityV2", null, null, null, 0, 0, false)
            );
        }

        // group/st
        {
            // The path says StLiBatteryFindActivity, but the string names
            // LanleRioBranchDefinitionActivity, and that class is what resolving this path opens.
            routers.put("@@$$/st/StLiBatteryFindActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/st/StLiBatteryFindActivity", "com.velrotia.app.site.business.LanleRioBranchDefinitionActivity", null, null, null, 0, 0, false)
            );
        }

        // group/step
        {
            // The step group targets are in com.velrotia.app.site.step.
            routers.put("@@$$/step/LanleRioSelectRegionActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/step/LanleRioSelectRegionActivity", "com.velrotia.app.site.step.LanleRioSelectRegionActivity", null, null, null, 0, 0, false)
            );
            // This is a site.step class. Its neighbour LanleRioSelectRegionActivity is separate
            // from the uikit group's SelectRegionActivity.
            routers.put("@@$$/step/LanleRioStepPrivacyActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/step/LanleRioStepPrivacyActivity", "com.velrotia.app.site.step.LanleRioStepPrivacyActivity", null, null, null, 0, 0, false)
            );
        }

        // group/ui
        {
            // The ui group has no configuration segment in its paths, yet its targets are in
            // configuration.ui packages. This one is in configuration.ui.monitor.
            routers.put("@@$$/ui/GunNumberConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/GunNumberConfigActivity", "com.velrotia.app.configuration.ui.monitor.GunNumberConfigActivity", null, null, null, 0, 0, false)
            );
            // The gun QR code screen is in configuration.ui.monitor, like GunNumberConfigActivity.
            routers.put("@@$$/ui/GunQrcodeConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/GunQrcodeConfigActivity", "com.velrotia.app.configuration.ui.monitor.GunQrcodeConfigActivity", null, null, null, 0, 0, false)
            );
            // The modbus, elvomex, port, site and up paths mirror their configuration.ui.config
            // sub-packages. The class name strings must keep those packages.
            routers.put("@@$$/ui/config/modbus/ModbusConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/modbus/ModbusConfigActivity", "com.velrotia.app.configuration.ui.config.modbus.ModbusConfigActivity", null, null, null, 0, 0, false)
            );
            // The ui group paths start with ui. A class in a configuration.ui.config sub-package
            // can therefore be filed here or in the configuration group, depending only on the
            // first segment.
            routers.put("@@$$/ui/config/modbus/NorthboundModbusConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/modbus/NorthboundModbusConfigActivity", "com.velrotia.app.configuration.ui.config.modbus.NorthboundModbusConfigActivity", null, null, null, 0, 0, false)
            );
            // This is the southbound counterpart of the previous entry, in the same modbus
            // package.
            routers.put("@@$$/ui/config/modbus/SouthboundModbusConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/modbus/SouthboundModbusConfigActivity", "com.velrotia.app.configuration.ui.config.modbus.SouthboundModbusConfigActivity", null, null, null, 0, 0, false)
            );
            // The first of two routes into the config.elvomex package.
            routers.put("@@$$/ui/config/elvomex/ElvoMexCommunicationParamActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/elvomex/ElvoMexCommunicationParamActivity", "com.velrotia.app.configuration.ui.config.elvomex.ElvoMexCommunicationParamActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in the same elvomex package.
            routers.put("@@$$/ui/config/elvomex/ElvoMexConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/elvomex/ElvoMexConfigActivity", "com.velrotia.app.configuration.ui.config.elvomex.ElvoMexConfigActivity", null, null, null, 0, 0, false)
            );
            // This is one of four routes into config.port.
            routers.put("@@$$/ui/config/port/AddPortActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/port/AddPortActivity", "com.velrotia.app.configuration.ui.config.port.AddPortActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in config.port.
            routers.put("@@$$/ui/config/port/AddProtocolActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/port/AddProtocolActivity", "com.velrotia.app.configuration.ui.config.port.AddProtocolActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in config.port.
            routers.put("@@$$/ui/config/port/PortDeviceConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/port/PortDeviceConfigActivity", "com.velrotia.app.configuration.ui.config.port.PortDeviceConfigActivity", null, null, null, 0, 0, false)
            );
            // The last config.port route.
            routers.put("@@$$/ui/config/port/PortListActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/port/PortListActivity", "com.velrotia.app.configuration.ui.config.port.PortListActivity", null, null, null, 0, 0, false)
            );
            // This opens SiteConfigurationActivity in config.site, which differs from the
            // configuration group's SiteConfigActivity.
            routers.put("@@$$/ui/config/site/SiteConfigurationActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/site/SiteConfigurationActivity", "com.velrotia.app.configuration.ui.config.site.SiteConfigurationActivity", null, null, null, 0, 0, false)
            );
            // The path and class both spell UpLoadCert with a capital L here.
            routers.put("@@$$/ui/config/up/UpLoadCertActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/up/UpLoadCertActivity", "com.velrotia.app.configuration.ui.config.up.UpLoadCertActivity", null, null, null, 0, 0, false)
            );
            // The path says UpLoadCertV2Activity, but the class is UploadCertV2Activity with a
            // small l. Class name strings are case-sensitive, so this spelling has to match the
            // real class.
            routers.put("@@$$/ui/config/up/UpLoadCertV2Activity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/up/UpLoadCertV2Activity", "com.velrotia.app.configuration.ui.config.up.UploadCertV2Activity", null, null, null, 0, 0, false)
            );
            // The config.version VersionInfoActivity. The profile group routes two other classes
            // with a similar name.
            routers.put("@@$$/ui/config/version/VersionInfoActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/config/version/VersionInfoActivity", "com.velrotia.app.configuration.ui.config.version.VersionInfoActivity", null, null, null, 0, 0, false)
            );
            // The path is written as an upper-case constant,
            // CHARGE_NET_COMMUNICATION_PARAM_ACTIVITY, but opens AdvancedParamActivity in
            // configuration.ui.om.operation.
            routers.put("@@$$/ui/om/operation/CHARGE_NET_COMMUNICATION_PARAM_ACTIVITY",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/om/operation/CHARGE_NET_COMMUNICATION_PARAM_ACTIVITY", "com.velrotia.app.configuration.ui.om.operation.AdvancedParamActivity", null, null, null, 0, 0, false)
            );
            // This is one of the om/operation routes. All of them resolve into
            // configuration.ui.om.operation.
            routers.put("@@$$/ui/om/operation/CommMQTTParamActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/om/operation/CommMQTTParamActivity", "com.velrotia.app.configuration.ui.om.operation.CommMQTTParamActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in om.operation.
            routers.put("@@$$/ui/om/operation/GalvaRexActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/om/operation/GalvaRexActivity", "com.velrotia.app.configuration.ui.om.operation.GalvaRexActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in om.operation.
            routers.put("@@$$/ui/om/operation/CommProprietaryParamActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/om/operation/CommProprietaryParamActivity", "com.velrotia.app.configuration.ui.om.operation.CommProprietaryParamActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in om.operation.
            routers.put("@@$$/ui/om/operation/NetCommunicationsActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/om/operation/NetCommunicationsActivity", "com.velrotia.app.configuration.ui.om.operation.NetCommunicationsActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in om.operation.
            routers.put("@@$$/ui/om/operation/OperationPlatformActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/om/operation/OperationPlatformActivity", "com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity", null, null, null, 0, 0, false)
            );
            // This trust certificate screen is separate from the configuration group's cer
            // certificate routes.
            routers.put("@@$$/ui/om/operation/TrustCertificateActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/om/operation/TrustCertificateActivity", "com.velrotia.app.configuration.ui.om.operation.TrustCertificateActivity", null, null, null, 0, 0, false)
            );
            // The last om/operation route. The path and class name match.
            routers.put("@@$$/ui/om/operation/UserLoginConfigActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ui/om/operation/UserLoginConfigActivity", "com.velrotia.app.configuration.ui.om.operation.UserLoginConfigActivity", null, null, null, 0, 0, false)
            );
        }

        // group/ui/signal
        {
            // This block has its own group heading, but the key starts with ui like the block
            // above. The split only scopes the code. SignalConfigRealtimeInfoFragment comes from
            // app.configuration.adapter.
            routers.put("@@$$/ui/signal/SignalConfigRealtimeInfoFragment",
                    RouterMeta.build(RouterMeta.FRAGMENT)
                            .assembleRouter("", "", "/ui/signal/SignalConfigRealtimeInfoFragment", SignalConfigRealtimeInfoFragment.class, new SignalConfigRealtimeInfoFragmentProvider(), null, null, 0, 0, false)
            );
        }

        // group/uikit
        {
            // The path is written in upper-case constant style and opens FileManagerActivity in
            // uikit.filemanagement.
            routers.put("@@$$/uikit/FILE_MANAGER_ACTIVITY",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/FILE_MANAGER_ACTIVITY", "com.velrotia.app.uikit.filemanagement.FileManagerActivity", null, null, null, 0, 0, false)
            );
            // The _V2 path opens FileManagerV2Activity, with V2 in the middle of the class name.
            routers.put("@@$$/uikit/FILE_MANAGER_ACTIVITY_V2",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/FILE_MANAGER_ACTIVITY_V2", "com.velrotia.app.uikit.filemanagement.FileManagerV2Activity", null, null, null, 0, 0, false)
            );
            // This is one of two routes into uikit.base.
            routers.put("@@$$/uikit/JumpMediatorActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/JumpMediatorActivity", "com.velrotia.app.uikit.base.JumpMediatorActivity", null, null, null, 0, 0, false)
            );
            // This shares uikit.base with JumpMediatorActivity.
            routers.put("@@$$/uikit/JumpMediatorOpActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/JumpMediatorOpActivity", "com.velrotia.app.uikit.base.JumpMediatorOpActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in uikit.mvvm.
            routers.put("@@$$/uikit/MVVMLandscapeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/MVVMLandscapeActivity", "com.velrotia.app.uikit.mvvm.MVVMLandscapeActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in uikit.picpreview.
            routers.put("@@$$/uikit/PicPreviewActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/PicPreviewActivity", "com.velrotia.app.uikit.picpreview.PicPreviewActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in uikit.responseresult.
            routers.put("@@$$/uikit/ResponseResultActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/ResponseResultActivity", "com.velrotia.app.uikit.responseresult.ResponseResultActivity", null, null, null, 0, 0, false)
            );
            // The path and class name match. The class is in uikit.search.
            routers.put("@@$$/uikit/SearchActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/SearchActivity", "com.velrotia.app.uikit.search.SearchActivity", null, null, null, 0, 0, false)
            );
            // This is filed under uikit, but the target is in login.ui.bluetooth.
            routers.put("@@$$/uikit/SelectBluetoothActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/SelectBluetoothActivity", "com.velrotia.app.login.ui.bluetooth.SelectBluetoothActivity", null, null, null, 0, 0, false)
            );
            // This opens uikit.region. /step/LanleRioSelectRegionActivity opens a site.step class.
            routers.put("@@$$/uikit/SelectRegionActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/SelectRegionActivity", "com.velrotia.app.uikit.region.SelectRegionActivity", null, null, null, 0, 0, false)
            );
            // This is filed under uikit, but the target is in login.ui.activity.
            routers.put("@@$$/uikit/UserManualActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/UserManualActivity", "com.velrotia.app.login.ui.activity.UserManualActivity", null, null, null, 0, 0, false)
            );
            // The generic web screen in uikit.web. Other web routes open other classes.
            routers.put("@@$$/uikit/WebActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/uikit/WebActivity", "com.velrotia.app.uikit.web.WebActivity", null, null, null, 0, 0, false)
            );
        }

        // group/upgrade
        {
            // The upgrade targets mostly live in com.velrotia.comp.upgrade.activity.
            routers.put("@@$$/upgrade/ChargeHostUpgradeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/upgrade/ChargeHostUpgradeActivity", "com.velrotia.comp.upgrade.activity.ChargeHostUpgradeActivity", null, null, null, 0, 0, false)
            );
            // This target is com.velrotia.upgrade.DownUpgradeActivity, outside the
            // comp.upgrade package that the other two upgrade routes use.
            routers.put("@@$$/upgrade/LanleRioDownUpgradeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/upgrade/LanleRioDownUpgradeActivity", "com.velrotia.upgrade.DownUpgradeActivity", null, null, null, 0, 0, false)
            );
            // This shares comp.upgrade.activity with ChargeHostUpgradeActivity.
            routers.put("@@$$/upgrade/UpgradeActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/upgrade/UpgradeActivity", "com.velrotia.comp.upgrade.activity.UpgradeActivity", null, null, null, 0, 0, false)
            );
        }

        // group/ups
        {
            // The UPS connect page's scan (SelectWifiActivity.toScan) is the common scan page.
            routers.put("@@$$/ups/UpsScanActivity",
                    RouterMeta.build(RouterMeta.ACTIVITY)
                            .assembleRouter("", "", "/ups/UpsScanActivity", "com.velrotia.app.scan.ScanActivity", null, null, null, 0, 0, false)
            );
        }
    }
}
