/*
 * Turns a list of EnergyViewBean entries into an energy-flow diagram inside a ConstraintLayout,
 * and later refreshes how that diagram shows flow. buildConstraintSet first calls initViewInfos,
 * which rebuilds viewInfos with one EnergyViewInfo per bean and creates the matching view. It then
 * adds each view to the layout and records its constraints and size. Beans point to other data by
 * index: viewId and lastViewId into viewIds, height and width into sizes, margin values into
 * margins, resourceId into iconResIds, and nearLine into the bean list itself. updateFlowState
 * then walks viewInfos and asks an EnergyFlowManager for line modes, list content and the battery
 * image.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.AppLogger;

import com.velrotia.app.base.BR;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.FlowViewBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ConstraintSet管理
 */
public class EnergyViewProcessor {
    /**
     * These are the values of EnergyViewBean.getViewType() that initViewInfos switches on. Icons
     * are matched through ICON_TYPE, which has the same value 1. Any other value leaves the entry
     * without a view.
     */
    public static final int VIEW_TYPE_ICON = 1;
    public static final int VIEW_TYPE_HORIZONTAL_LINE = 2;
    public static final int VIEW_TYPE_VERTICAL_LINE = 3;
    public static final int VIEW_TYPE_RECYCLER = 4;
    public static final int VIEW_TYPE_SPACE = 5;
    public static final int VIEW_TYPE_TOP_RIGHT_LINE = 6;

    // 向右有箭头的折线
    public static final int VIEW_TYPE_BOTTOM_RIGHT_LINE = 7;
    /**
     * This is compared with the loop position i in updateFlowState, not with a view type. Only the
     * icon that sits at position 6 of viewInfos is brought to the front.
     */
    public static final int TOP_RIGHT_LINE_TYPE = 6;
    public static final String TAG = "EnergyViewProcessor";
    /**
     * Set once in the constructor. When true, icons are plain ImageViews using the image-mode
     * drawables. When false, icons are EnergyFlowIconViews and horizontal lines get node-dependent
     * colours.
     */
    public final boolean isImageMode;
    /**
     * Holds six drawables chosen once in the constructor and indexed by
     * EnergyViewBean.getResourceId(), so resourceId must be 0 to 5 in every mode.
     */
    public final int[] iconResIds;
    /**
     * Holds one entry per bean in input order, including entries whose view stayed null. A bean's
     * position in the input list is therefore also its index here, and isNearLineActive and the
     * position check in updateFlowState rely on that.
     */
    public List<EnergyViewInfo> viewInfos = new ArrayList<>();
    public Context context;
    /**
     * Maps the bean's viewId and lastViewId numbers to the Android ids given to created views and
     * used as constraint anchors. For example, lastViewId 11 anchors to R.id.batteryImageView.
     * Inserting or removing an entry shifts every later index.
     */
    public int[] viewIds =  {R.id.bypassInputImageView, R.id.bypass_input_h_lineview,
        R.id.bypassOutputImageView, R.id.bypass_output_horizontal_lineview,
        R.id.bypass_output_vertical_lineview, R.id.load_horizontal_lineview, R.id.loadImageView,
        R.id.inverter_output_horizontal_lineview, R.id.inverterImageView, R.id.inverter_input_horizontal_lineview,
        R.id.battery_lineview, R.id.batteryImageView, R.id.rectify_output_horizontal_lineview,
        R.id.rectifyOutputImageView, R.id.u_mains_input_horizontal_lineview, R.id.mainsInputImageView,
        R.id.bypassFrequencyTextView, R.id.inputFrequency, R.id.batteryInfo,
        R.id.batterySpace, 0, R.id.batteryInfoSpace,
        R.id.loadInfo};
    /**
     * Pixel offsets indexed by the numbers in EnergyViewBean.getMargins(). For example, index 1 is
     * R.dimen.common_size_25dp converted to pixels.
     */
    public int[] margins;

    /**
     * Heights and widths indexed by EnergyViewBean.getHeight() and getWidth(). Index 0 is
     * ConstraintSet.WRAP_CONTENT; the rest are dimension pixels, so index 2 gives
     * R.dimen.common_size_3dp in pixels.
     */
    public int[] sizes;

    public static final int ICON_TYPE = 1;

    /**
     * 构造方法
     *
     * @param context context
     * @param isImageMode isImageMode
     */
    public EnergyViewProcessor(Context context, boolean isImageMode) {
        this.context = context;
        this.isImageMode = isImageMode;
        // getDimension returns pixels as a float, and the (int) cast drops the fraction, so 3.75
        // becomes 3.
        sizes = new int[] {
                ConstraintSet.WRAP_CONTENT,
            // 连接线
            (int) context.getResources().getDimension(R.dimen.common_size_110dp),
            (int) context.getResources().getDimension(R.dimen.common_size_3dp),
                (int) context.getResources().getDimension(R.dimen.common_size_91dp),
                (int) context.getResources().getDimension(R.dimen.common_size_92dp),
                (int) context.getResources().getDimension(R.dimen.common_size_19dp),
            (int) context.getResources().getDimension(R.dimen.common_size_55dp),
            (int) context.getResources().getDimension(R.dimen.common_size_0dp),
            (int) context.getResources().getDimension(R.dimen.common_size_60dp),
                (int) context.getResources().getDimension(R.dimen.common_size_170dp),
                (int) context.getResources().getDimension(R.dimen.common_size_38dp),
            (int) context.getResources().getDimension(R.dimen.common_size_44dp),
            // 12整流相电压折线高度
            (int) context.getResources().getDimension(R.dimen.common_size_22dp),
                (int)context.getResources().getDimension(R.dimen.common_size_36dp),
                (int)context.getResources().getDimension(R.dimen.common_size_85dp),
                (int)context.getResources().getDimension(R.dimen.common_size_72dp),
                (int)context.getResources().getDimension(R.dimen.common_size_120dp),
            // 17整流总电流箭头左侧点高度
            (int)context.getResources().getDimension(R.dimen.common_size_25dp),
                (int)context.getResources().getDimension(R.dimen.common_size_81dp),
                (int)context.getResources().getDimension(R.dimen.common_size_24dp),
                (int)context.getResources().getDimension(R.dimen.common_size_52dp),
                (int)context.getResources().getDimension(R.dimen.common_size_116dp)};

        margins = new int[] {
            (int) context.getResources().getDimension(R.dimen.common_size_0dp),
            (int) context.getResources().getDimension(R.dimen.common_size_25dp),
            (int) context.getResources().getDimension(R.dimen.common_size_35dp),
            (int) context.getResources().getDimension(R.dimen.common_size_10dp),
            (int) context.getResources().getDimension(R.dimen.common_size_5dp),
            (int) context.getResources().getDimension(R.dimen.common_size_9dp)
        };
        // The icon set depends on both the mode and Kits.getIsHsMetaData(), which is read only
        // here. All three arrays have six entries.
        if (isImageMode) {
            if (Kits.getIsHsMetaData()) {
                iconResIds = new int[] {R.drawable.uikitnergyflow01,
                    R.drawable.uikitnergyflow08,
                    R.drawable.uikitnergyflow02,
                    R.drawable.uikitnergyflow04,
                    R.drawable.uikitnergyflow03,
                    R.drawable.uikitnergyflow06};
            } else {
                iconResIds = new int[] {R.drawable.nergyflow01,
                    R.drawable.nergyflow08,
                    R.drawable.nergyflow02,
                    R.drawable.nergyflow04,
                    R.drawable.nergyflow03,
                    R.drawable.nergyflow06};
            }
        } else {
            iconResIds = new int[] {R.drawable.uikit_icon_energy_flow001,
                R.drawable.uikit_icon_energy_flow002,
                R.drawable.uikit_icon_energy_flow003,
                R.drawable.uikit_icon_energy_flow004,
                R.drawable.uikit_icon_energy_flow005,
                R.drawable.uikit_icon_energy_flow006};
        }
    }

    /**
     * Gives the list a FlowViewAdapter with item_flow_view_text rows. addRecyclerView calls this
     * in non-image mode with a list that is empty at creation.
     */
    public final void setFlowAdapter(RecyclerView recycler, List<FlowViewBean> mList) {
        FlowViewAdapter adapter = new FlowViewAdapter(R.layout.item_flow_view_text, mList);
        recycler.setAdapter(adapter);
    }

    /**
     * 创建ConstraintLayout约束
     *
     * @param constraintLayout constraintLayout
     * @param energyViewInfos energyViewInfos
     * @return 返回ConstraintLayout约束
     */
    public ConstraintSet buildConstraintSet(ConstraintLayout constraintLayout, List<EnergyViewBean> energyViewInfos) {
        // Views are rebuilt from the beans on every call, so each call adds a fresh set of views
        // to constraintLayout. Views added by earlier calls are not removed here.
        initViewInfos(context, energyViewInfos);
        // The set only describes constraints and nothing here applies it. The caller has to apply
        // the returned set to constraintLayout for the positions and sizes to take effect.
        ConstraintSet constraintSet = new ConstraintSet();
        AppLogger.debug(TAG, "mViewInfos.size():" + viewInfos.size());
        for (int i = 0; i < viewInfos.size(); i++) {
            EnergyViewInfo viewInfo = viewInfos.get(i);
            if (viewInfo == null) {
                continue;
            }
            View view = viewInfo.getView();
            // Entries whose bean type matched no case have a null view. They are skipped, so they
            // get no constraints or size.
            if (view == null) {
                continue;
            }
            constraintLayout.addView(view);
            // location and lastLocation are parallel lists of ConstraintSet sides. Pair j connects
            // side location[j] of this view to side lastLocation[j] of the view whose id is
            // viewIds[lastViewId]. For example, [TOP] with [BOTTOM] places this view below the
            // anchor.
            List<Integer> location = viewInfo.getBean().getLocation();
            List<Integer> lastLocation = viewInfo.getBean().getLastLocation();
            if (location != null && lastLocation != null) {
                if (location.size() == lastLocation.size()) {
                    for (int j = 0; j < location.size(); j++) {
                        List<Integer> marginList = viewInfo.getBean().getMargins();
                        // Margins are used only when there is exactly one per connection;
                        // otherwise every connection of this view goes through the four-argument
                        // connect with no margin. Each margin entry is an index, so a marginList
                        // of [1] uses margins[1].
                        if (marginList != null && marginList.size() == location.size()) {
                            constraintSet.connect(view.getId(), location.get(j),
                                viewIds[viewInfo.getBean().getLastViewId()], lastLocation.get(j), margins[marginList.get(j)]);
                        } else {
                            constraintSet.connect(view.getId(), location.get(j),
                                viewIds[viewInfo.getBean().getLastViewId()], lastLocation.get(j));
                        }
                    }
                } else {
                    // When the lists differ in length, no connection is made for this view, but it
                    // still gets its height and width below.
                    AppLogger.debug(TAG, "length is not equals");
                }
            }
            // Height and width are indices into sizes, not pixels; a height of 0 gives
            // WRAP_CONTENT. Views whose location lists are null still get a size here.
            constraintSet.constrainHeight(view.getId(), sizes[viewInfo.getBean().getHeight()]);
            constraintSet.constrainWidth(view.getId(), sizes[viewInfo.getBean().getWidth()]);
        }
        return constraintSet;
    }

    /**
     * 初始化View上的信息
     *
     * @param context  context
     * @param energyViewInfoes energyViewInfoes
     */
    public void initViewInfos(Context context, List<EnergyViewBean> energyViewInfoes) {
        // The list is cleared first, so a null input leaves viewInfos empty and updateFlowState
        // then has nothing to update.
        viewInfos.clear();
        if (energyViewInfoes == null) {
            AppLogger.error(TAG, "energyViewInfoes is null.");
            return;
        }
        AppLogger.debug(TAG, "energyViewInfoes.size:" + energyViewInfoes.size());
        for (int i = 0; i < energyViewInfoes.size(); i++) {
            EnergyViewBean viewBean = energyViewInfoes.get(i);
            EnergyViewInfo energyViewInfo = new EnergyViewInfo(viewBean);
            // Most cases take the view id from viewIds[viewBean.getViewId()], so each bean's
            // viewId must be inside that table. The entry is added even when no case matches,
            // which keeps list positions equal to bean positions.
            switch (viewBean.getViewType()) {
                case ICON_TYPE:
                    addIcon(context, viewBean, energyViewInfo);
                    break;
                case VIEW_TYPE_HORIZONTAL_LINE:
                    addHorizontalLine(context, viewIds[viewBean.getViewId()], energyViewInfo);
                    break;
                case VIEW_TYPE_VERTICAL_LINE:
                    addVerticalLine(context, viewBean, energyViewInfo);
                    break;
                case VIEW_TYPE_RECYCLER:
                    addRecyclerView(context, viewIds[viewBean.getViewId()], energyViewInfo);
                    break;
                case VIEW_TYPE_SPACE:
                    // A Space draws nothing. It only occupies the size and position its
                    // constraints give it and can be used as an anchor through viewIds.
                    Space space = new Space(context);
                    space.setId(viewIds[viewBean.getViewId()]);
                    energyViewInfo.setView(space);
                    break;
                case VIEW_TYPE_TOP_RIGHT_LINE:
                    addTopRightLine(context, viewIds[viewBean.getViewId()], energyViewInfo);
                    break;
                case VIEW_TYPE_BOTTOM_RIGHT_LINE:
                    addBottomRightLine(context, viewIds[viewBean.getViewId()], energyViewInfo);
                    break;
                default:
                    break;
            }
            viewInfos.add(energyViewInfo);
        }
        AppLogger.debug(TAG, "mViewInfos.size():" + viewInfos.size());
    }

    /**
     * 判断每条线是否是激活状态
     *
     * @param nearLine nearLine
     * @param map map
     * @return boolean
     */
    public final boolean isNearLineActive(List<Integer> nearLine, Map<Integer, LineView.FlowMode> map) {
        // nearLine holds positions in viewInfos, not view ids, and the view at each position is
        // looked up in map by its id. A missing key gives null, which counts as active, because
        // only an exact DEFAULT counts as idle. For example, modes DEFAULT then LEFT2RIGHT return
        // true at the second entry. An empty nearLine returns false, and every listed position
        // must hold a view.
        for (int i = 0; i < nearLine.size(); i++) {
            int index = nearLine.get(i);
            View view = viewInfos.get(index).getView();
            LineView.FlowMode mode = map.get(view.getId());
            if (!LineView.FlowMode.DEFAULT.equals(mode)) {
                return true;
            }
        }
        return false;
    }

    public final void addBottomRightLine(Context context, int viewId, EnergyViewInfo energyViewInfo) {
        View line = new BottomToRightLineLineView(context);
        line.setId(viewId);
        energyViewInfo.setView(line);
    }

    public final void addHorizontalLine(Context context, int viewId, EnergyViewInfo energyViewInfo) {
        // Lines start in LEFT2RIGHT mode. updateFlowState later replaces this with the manager's
        // mode, or with DEFAULT when there is no valid supply.
        HorizontalLineView horizontalLineView = new HorizontalLineView(context, isImageMode);
        // In non-image mode, top nodes get color_0A59F7 and other nodes get color_FF2DA769. When
        // Kits.getIsHsMetaData() is true, color_FF10809F is set afterwards and overrides either
        // choice.
        if (!isImageMode) {
            horizontalLineView
                .setColor(Kits.getColor(energyViewInfo.getBean().isTopNode() ? R.color.color_0A59F7 : R.color.color_FF2DA769));
        }
        if (Kits.getIsHsMetaData()) {
            horizontalLineView.setColor(ContextCompat.getColor(horizontalLineView.getContext(), R.color.color_FF10809F));
        }
        horizontalLineView.setFlowMode(LineView.FlowMode.LEFT2RIGHT);
        horizontalLineView.setId(viewId);
        energyViewInfo.setView(horizontalLineView);
    }

    public final void addIcon(Context context, EnergyViewBean viewBean, EnergyViewInfo energyViewInfo) {
        // Image mode uses a plain ImageView. Otherwise an EnergyFlowIconView is used, which is the
        // type whose circle background updateFlowState recolours. Both take iconResIds[resourceId]
        // and viewIds[viewId].
        if (isImageMode) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(iconResIds[viewBean.getResourceId()]);
            iv.setId(viewIds[viewBean.getViewId()]);
            energyViewInfo.setView(iv);
        } else {
            EnergyFlowIconView borderImgTextView = new EnergyFlowIconView(context);
            borderImgTextView.setIconImageResource(iconResIds[viewBean.getResourceId()]);
            borderImgTextView.setId(viewIds[viewBean.getViewId()]);
            energyViewInfo.setView(borderImgTextView);
        }
    }

    /**
     * 设置所有ImageView的onClick事件
     *
     * @param listener 监听器View.OnClickListener
     */
    public void setIconClickListener(View.OnClickListener listener) {
        // This only sees views made by the latest initViewInfos, so call it after
        // buildConstraintSet. Views that are not ImageView instances get no listener.
        if (viewInfos != null && viewInfos.size() > 0) {
            for (int i = 0; i < viewInfos.size(); i++) {
                View view = viewInfos.get(i).getView();
                if (view instanceof ImageView) {
                    AppLogger.debug(TAG, "set onClick is done " + view.getId());
                    view.setOnClickListener(listener);
                }
            }
        }
    }

    public final void addRecyclerView(Context context, int viewId, EnergyViewInfo energyViewInfo) {
        // The list starts empty with a vertical LinearLayoutManager. Rows use uikit_item_flow_view
        // in image mode and item_flow_view_text otherwise, and both go through FlowViewAdapter.
        final RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(viewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<FlowViewBean> items = new ArrayList<>();
        if (isImageMode) {
            recyclerView.setAdapter(new FlowViewAdapter(R.layout.uikit_item_flow_view, items));
        } else {
            setFlowAdapter(recyclerView, items);
        }
        energyViewInfo.setView(recyclerView);
    }

    public final void addTopRightLine(Context context, int viewId, EnergyViewInfo energyViewInfo) {
        View iSolarInput = new TopToRightLineLineView(context);
        iSolarInput.setId(viewId);
        energyViewInfo.setView(iSolarInput);
    }

    public final void addVerticalLine(Context context, EnergyViewBean viewBean, EnergyViewInfo energyViewInfo) {
        VerticalLineView lineView = new VerticalLineView(context);
        // The bean value is compared with the ordinal of VerticalLineType, and only TOP_BLOCK
        // (ordinal 2) is applied. Any other value, such as 3, leaves the view's COMMON default.
        int type = viewBean.getVerticalLineType();
        if (type == VerticalLineView.VerticalLineType.TOP_BLOCK.ordinal()) {
            lineView.setVerticalLineType(VerticalLineView.VerticalLineType.TOP_BLOCK);
        }
        // When Kits.getIsHsMetaData() is true, the line colour is set to color_FF10809F.
        if (Kits.getIsHsMetaData()) {
            lineView.setColor(ContextCompat.getColor(lineView.getContext(), R.color.color_FF10809F));
        }
        lineView.setId(viewIds[viewBean.getViewId()]);
        energyViewInfo.setView(lineView);
    }

    /**
     * 更新flow的状态
     *
     * @param manager           EnergyFlowManager
     */
    public void updateFlowState(EnergyFlowManager manager) {
        // Call this after buildConstraintSet, because it only walks viewInfos. A null manager
        // leaves every view as it is.
        if (manager == null) {
            return;
        }
        AppLogger.info(TAG, "manager:" + manager);
        boolean isValidUpsSupply = manager.isValidUpsSupply();
        AppLogger.debug(TAG, "isValidUpsSupply:" + isValidUpsSupply);
        Map<Integer, LineView.FlowMode> flowModeMap = new HashMap<>();
        // Without a valid UPS supply, the map stays empty and is never read: lines are set to
        // DEFAULT and icons turn gray.
        if (isValidUpsSupply) {
            flowModeMap = manager.getLineFlowModes();
        }
        for (int i = 0; i < viewInfos.size(); i++) {
            EnergyViewInfo viewInfo = viewInfos.get(i);
            View view = viewInfo.getView();
            // 连接线执行流动动画
            if (view instanceof LineView) {
                if (!isValidUpsSupply) {
                    ((LineView) view).setFlowMode(LineView.FlowMode.DEFAULT);
                } else {
                    // A line whose id is not a key in the map gets a null mode. startFlow(0, 8)
                    // runs only while the manager reports flow as visible; otherwise any running
                    // animator is cancelled, though the mode set here still applies.
                    LineView.FlowMode mode = flowModeMap.get(view.getId());
                    ((LineView) view).setFlowMode(mode);
                    if (manager.isFlowVisible()) {
                        ((LineView) view).startFlow(0, 8);
                    } else {
                        ((LineView) view).cancelAnimator();
                    }
                }
            } else if (view instanceof EnergyFlowIconView) {
                // 改变图标的背景色
                int resId;
                List<Integer> nearLine = viewInfo.getBean().getNearLine();
                // An icon is gray unless the supply is valid and at least one of its nearLine
                // lines is not in DEFAULT mode. In that case top nodes get the blue circle and
                // other nodes the green one.
                boolean nearResult = isValidUpsSupply && isNearLineActive(nearLine, flowModeMap);
                if (!nearResult) {
                    // 没有激活的连接线，灰色
                    resId = R.drawable.shape_bg_circle_gray;
                } else {
                    resId = viewInfo.getBean().isTopNode() ? R.drawable.shape_bg_circle_bule : R.drawable.shape_bg_circle_green;
                }
                ((EnergyFlowIconView) view).setCircleImageResource(resId);
                // 该位置的图标需要置顶显示
                if (i == TOP_RIGHT_LINE_TYPE) {
                    view.bringToFront();
                }
            } else if (view instanceof RecyclerView) {
                // On every refresh, the list content is left entirely to the manager.
                manager.bindRecyclerView((RecyclerView) view);
            } else if (view != null && view.getId() == R.id.batteryImageView) {
                manager.updateBatteryView((ImageView) view);
            } else {
                AppLogger.debug(TAG, "else view");
            }
        }
    }

    /**
     * 流量Adapter
     *
     */
    public static class FlowViewAdapter extends SimpleListAdapter<FlowViewBean> {
        public FlowViewAdapter(int layoutId, List<FlowViewBean> data) {
            super(layoutId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // Both row layouts get their item through the BR.flowItem variable, so each
            // layout must declare it.
            super.onBindViewHolder(holder, position);
            if (holder == null) {
                return;
            }
            // The item is bound after super, and executePendingBindings applies the binding at
            // once instead of on a later frame.
            holder.getBinding().setVariable(BR.flowItem, getItem(position));
            holder.getBinding().executePendingBindings();
        }
    }
}
