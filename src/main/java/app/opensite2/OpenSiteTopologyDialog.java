/*
 * Draws a group network topology as nested views inside a horizontal scroll view. onViewCreated
 * obtains GroupDeviceViewModel, observes its device list and requests a load; the refresh button
 * requests another, and each emission rebuilds the tree. addLevel1Nodes clears the container and
 * adds one top node per device, and addChild recurses through their children at depth 2, 3 and so
 * on. Once a sibling row is laid out, a posted adjustChildMargins spaces the siblings, trims their
 * connecting line and passes the row width to updateScrollPadding for centring. Node colours
 * follow the comm state: "0" green, "1" red, anything else gray.
 */
package app.opensite2;

import app.configuration.databinding.OpenSiteTopologyDialogBinding;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.GroupNetDeviceInfo;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.List;
import java.util.Objects;

/**
 * 组网拓扑图 - 支持横向+垂直无限层级展开
 * 用于按层级递归展示设备组网拓扑结构
 */
public class OpenSiteTopologyDialog extends BaseBindingDialogFragment<OpenSiteTopologyDialogBinding> {
    // 设备类型 - 组网信息类型
    public static final String MODE_NO_COMM = "0";
    public static final String MODE_COMM_ONE = "1";
    public static final String MODE_COMM_TWO = "2";

    // 通信接口类型常量
    public static final String PORT_WIM = "WIM";
    public static final String PORT_IRELAY = "iRELAY";
    public static final String PORT_WIRELESS = "Wireless";
    public static final String PORT_RS485 = "RS485";
    public static final String PORT_FE = "FE";
    public static final String PORT_RF_A = "RF_A";
    public static final String PORT_RF_B = "RF_B";
    public static final String PORT_NONE = "NONE";

    // 需要展示RF_B端口的设备类型码
    public static final int DEVICE_TYPE_CODE_A = 33180;
    /**
     * addLevel1Node compares these, as decimal strings, with each level-2 child's device type. A
     * match shows the RF_B box across that child's whole subtree.
     */
    public static final int DEVICE_TYPE_CODE_B = 33239;

    // 节点间距 (16dp转换为像素)
    public static final int SPACING_16DP = BaseApp.getContext().getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
    public GroupDeviceViewModel viewModel;
    public ImageView refreshButton;
    public TextView okButton;
    public LinearLayout container;
    public HorizontalScrollView scrollView;
    /**
     * Widest sibling-row width already applied as scroll padding. updateScrollPadding acts only on
     * a larger width, and nothing here resets this value when the tree is rebuilt.
     */
    public int lastChildrenWidth = 0;

    /**
     * 刷新网络拓扑
     */
    private void onRefreshClick(View v) {
        // 重新请求
        viewModel.loadGroupDevices();
    }

    /**
     * 取消弹框
     */
    private void onOkClick(View v) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_site_topology;
    }

    /**
     * Relies on refreshButton and okButton having already been found by initView.
     */
    @Override
    public void initListener(View root) {
        super.initListener(root);
        refreshButton.setOnClickListener(this::onRefreshClick);
        okButton.setOnClickListener(this::onOkClick);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        refreshButton = root.findViewById(R.id.refresh_iv);
        okButton = root.findViewById(R.id.ok_tv);
        container = root.findViewById(R.id.container);
        scrollView = root.findViewById(R.id.horizontal_scroll_view);
    }

    /**
     * 设备组网信息处理
     *
     * @param info            设备组网信息
     * @param container       子节点容器
     * @param childrenLineTag 当前节点层级，二级节点从2开始
     * @param isExtraLvl      是否展示RF_B端口
     */
    public final void addChild(int childrenLineTag, GroupNetDeviceInfo info, LinearLayout container, boolean isExtraLvl) {
        // 加载子节点布局
        View levelLayout = getLayoutInflater().inflate(R.layout.item_topology_level_2_and_lower, container, false);
        // Inflated without attaching and then appended, so siblings appear in the order of the
        // children list.
        container.addView(levelLayout);

        // 节点顶部竖线
        View topLine = levelLayout.findViewById(R.id.top_vertical_line);
        View topHeader = levelLayout.findViewById(R.id.rounded_layout);

        TextView preNodeTv = levelLayout.findViewById(R.id.pre_node_tv);
        TextView devNameTv = levelLayout.findViewById(R.id.dev_name_tv);
        CheckedTextView rfaTv = levelLayout.findViewById(R.id.rfa_tv);
        CheckedTextView rfbTv = levelLayout.findViewById(R.id.rfb_tv);
        LinearLayout portContainer = levelLayout.findViewById(R.id.port_container);

        View hLineView = levelLayout.findViewById(R.id.bottom_horizontal_line);

        // Only depth-2 nodes recolour their top line gray; deeper nodes keep the layout's colour.
        if (childrenLineTag == 2) {
            topLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_topology_gray));
        }
        bindNodeHeader(topHeader, devNameTv, info);
        bindPreNode(preNodeTv, info);
        bindCheckBoxes(rfaTv, rfbTv, info, isExtraLvl);
        addPortViews(portContainer, info);

        // 设备组网信息
        List<GroupNetDeviceInfo> children = info.getChildren();
        // A leaf returns here without posting a margin adjustment, since it has no row of children
        // to space.
        if (CollectionUtil.isEmpty(children)) {
            // 隐藏子节点的尾部垂直线
            levelLayout.findViewById(R.id.bottom_vertical_line).setVisibility(View.GONE);
            // 隐藏子节点的尾部水平线
            hLineView.setVisibility(View.GONE);
            return;
        }

        LinearLayout childrenLayout = levelLayout.findViewById(R.id.children_container);
        // The depth is raised once and shared by all siblings, and isExtraLvl passes down
        // unchanged, so a whole subtree follows its level-2 ancestor's RF_B decision.
        childrenLineTag++;
        for (GroupNetDeviceInfo child : children) {
            addChild(childrenLineTag, child, childrenLayout, isExtraLvl);
        }

        // 布局完成后调整子节点间距和水平线边距
        postAdjustMargins(hLineView, children, childrenLayout);
    }

    /**
     * Posting defers the adjustment until after layout, when the children report real widths; run
     * at once, getWidth() would still return 0.
     */
    public final void postAdjustMargins(View hLineView, List<GroupNetDeviceInfo> children, LinearLayout childrenLayout) {
        hLineView.post(() -> adjustChildMargins(children, childrenLayout, hLineView));
    }

    /**
     * Every sibling except the last gets a SPACING_16DP end margin, and c sums the widths plus
     * those margins. The connecting line is inset by half the head size at its start and half the
     * tail size at its end, where a child with n children counts (n - 1) spacings plus its own
     * width. Example with a 48 px spacing and widths 100, 120, 80, the last child having 3
     * children: head 100, tail 2 × 48 + 80 = 176, margins 50 and 88, c = 300 + 96 = 396.
     */
    public final void adjustChildMargins(List<GroupNetDeviceInfo> children, LinearLayout childrenLayout, View hLineView) {
        int childCount = children.size();
        int horizonShortenHeadSize = 0;
        int horizonShortenTailSize = 0;
        int c = 0;
        for (int i = 0; i < childCount; i++) {
            // Relies on childrenLayout holding exactly one view per child in the same order, which
            // is how the callers' loops add them.
            View childView = childrenLayout.getChildAt(i);
            int childViewWidth = childView.getWidth();
            if (i == 0) {
                horizonShortenHeadSize = Objects.nonNull(children.get(i)) && CollectionUtil.isNotEmpty(children.get(i).getChildren())
                    ? ((children.get(i).getChildren().size() - 1) * SPACING_16DP + childViewWidth)
                    : childViewWidth;
            } else if (i == childCount - 1) {
                horizonShortenTailSize = Objects.nonNull(children.get(i)) && CollectionUtil.isNotEmpty(children.get(i).getChildren())
                    ? ((children.get(i).getChildren().size() - 1) * SPACING_16DP + childViewWidth)
                    : childViewWidth;
            }
            c = c + childViewWidth;
            if (i < childCount - 1) {
                // The cast holds because these children sit in a LinearLayout.
                ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                layoutParams.setMarginEnd(SPACING_16DP);
                childView.setLayoutParams(layoutParams);
                c = c + SPACING_16DP;
            }
        }

        // 调整水平线两端的边距，只有一个子节点时隐藏水平线
        if (childCount <= 1) {
            hLineView.setVisibility(View.GONE);
        } else {
            ViewGroup.MarginLayoutParams newParams = (LinearLayout.LayoutParams) hLineView.getLayoutParams();
            newParams.setMarginStart(horizonShortenHeadSize / 2);
            newParams.setMarginEnd(horizonShortenTailSize / 2);
            hLineView.setLayoutParams(newParams);
        }
        updateScrollPadding(c);
    }

    /**
     * Clearing first makes each LiveData emission replace the whole tree; a null or empty list
     * leaves it blank.
     */
    public final void addLevel1Nodes(List<GroupNetDeviceInfo> devList) {
        // 添加一级节点
        container.removeAllViews();
        if (CollectionUtil.isEmpty(devList)) {
            return;
        }
        for (GroupNetDeviceInfo item : devList) {
            addLevel1Node(item);
        }
    }

    /**
     * Builds a top node with the same frame and name styling as addChild's header, but from the
     * level-1 layout, with no connection label, port icons or RF boxes, and its children always
     * start at depth 2.
     */
    public final void addLevel1Node(GroupNetDeviceInfo groupNetDeviceInfo) {
        // 一级节点
        View l1LevelLayout = getLayoutInflater().inflate(R.layout.item_topology_level_1, container, false);
        container.addView(l1LevelLayout);

        View l1RoundedLayout = l1LevelLayout.findViewById(R.id.level_1_rounded_layout);
        TextView l1NameTv = l1LevelLayout.findViewById(R.id.level_1_dev_name_tv);
        View hLineView = l1LevelLayout.findViewById(R.id.level_1_horizontal_line);

        // 展示一级节点
        String levelCommStatus = groupNetDeviceInfo.getDeviceCommState();
        l1RoundedLayout.setBackground(createBorderedDrawable(levelCommStatus));
        l1NameTv.setBackground(createNodeDrawable(levelCommStatus, true));
        l1NameTv.setText(groupNetDeviceInfo.getDeviceName());

        // 设备组网信息
        List<GroupNetDeviceInfo> children = groupNetDeviceInfo.getChildren();
        if (CollectionUtil.isEmpty(children)) {
            // 顶部设备如果没有子设备，则隐藏竖线和水平线
            l1LevelLayout.findViewById(R.id.level_1_vertical_line).setVisibility(View.GONE);
            hLineView.setVisibility(View.GONE);
            return;
        }

        LinearLayout childrenLayout = l1LevelLayout.findViewById(R.id.level_1_children_container);

        for (GroupNetDeviceInfo child : children) {
            String devTypeCode = child.getDeviceType();
            boolean isExistExtraFlag = (String.valueOf(DEVICE_TYPE_CODE_A).equals(devTypeCode) || String.valueOf(DEVICE_TYPE_CODE_B).equals(devTypeCode));
            addChild(2, child, childrenLayout, isExistExtraFlag);
        }

        // 布局完成后调整子节点间距和水平线边距
        postAdjustMargins(hLineView, children, childrenLayout);
    }

    /**
     * 更新滚动内容的内边距，以实现内容在可用空间较大时居中显示。
     *
     * @param c 容器内容的总宽度。
     */
    public final void updateScrollPadding(int c) {
        // Skips while the scroll view is unmeasured (width 0) and when the row is no wider than
        // one already handled; a skipped width is not recorded, so it can still apply later.
        // Example: a 1080 px view and a 600 px row give (1080 - 600) / 2 = 240 px on each side,
        // while a 1200 px row gets SPACING_16DP on every side.
        int viewWidth = scrollView.getWidth();
        if (c > lastChildrenWidth && viewWidth != 0) {
            if (c >= viewWidth) {
                scrollView.setPaddingRelative(SPACING_16DP, SPACING_16DP, SPACING_16DP, SPACING_16DP);
            } else {
                int paddingSize = (viewWidth - c) / 2;
                scrollView.setPaddingRelative(paddingSize, SPACING_16DP, paddingSize, SPACING_16DP);
            }
            lastChildrenWidth = c;
        }
    }

    /**
     * Device names get the full state colour with 16dp corners; interface labels get the alpha_20
     * fill with 4dp corners.
     */
    public final GradientDrawable createNodeDrawable(String commState, boolean isDeviceNode) {
        GradientDrawable drawable = new GradientDrawable();

        // 根据isDeviceNode决定使用设备名称还是接口背景
        int color = isDeviceNode ? getStateColor(commState) : getFillColorStrong(commState);
        drawable.setColor(color);
        drawable.setCornerRadius(
            getResources().getDimensionPixelSize(isDeviceNode ? R.dimen.common_size_16dp : R.dimen.common_size_4dp));
        return drawable;
    }

    /**
     * 创建带边框的背景
     *
     * @param commState 设备的通信状态
     */
    public final GradientDrawable createBorderedDrawable(String commState) {
        // A 2dp stroke in the state colour over the alpha_10 fill, with 4dp corners.
        GradientDrawable drawable = new GradientDrawable();
        int strokeColor = getStateColor(commState);
        int fillColor = getFillColor(commState);
        drawable.setColor(fillColor);
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.common_size_2dp), strokeColor);

        drawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.common_size_4dp));
        return drawable;
    }

    /**
     * 根据通信状态获取填充颜色（低透明度）
     *
     * @param commState 通信状态
     */
    public final int getFillColor(String commState) {
        // A null state matches neither constant and falls through to gray.
        int colorRes;
        if (MODE_NO_COMM.equals(commState)) {
            colorRes = R.color.color_topology_green_alpha_10;
        } else if (MODE_COMM_ONE.equals(commState)) {
            colorRes = R.color.color_topology_red_alpha_10;
        } else {
            colorRes = R.color.color_topology_gray_alpha_10;
        }
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    /**
     * 添加端口图标到端口容器中
     *
     * @param portContainer 端口视图容器
     * @param info          节点信息
     */
    public final void addPortViews(LinearLayout portContainer, GroupNetDeviceInfo info) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric count, and the
        // catch then empties the container; zero or a negative count adds no icons. Each icon
        // fills the container's height and has a 4dp end margin.
        try {
            int portCount = Integer.parseInt(info.getChanKouNum());
            for (int i = 0; i < portCount; i++) {
                ImageView portView = new ImageView(requireContext());
                portView.setImageResource(R.drawable.live_ic_topology_port);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.common_size_4dp));
                portContainer.addView(portView, params);
            }
        } catch (NumberFormatException e) {
            portContainer.removeAllViews();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this dialog. Observing with the view
        // lifecycle owner stops updates once the view is destroyed, and a load is requested every
        // time the view is created.
        super.onViewCreated(view, savedInstanceState);
        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(GroupDeviceViewModel.class);

        // 观察设备分组数据变化
        viewModel.getGroupDevices().observe(getViewLifecycleOwner(), this::addLevel1Nodes);
        // 请求设备分组数据
        viewModel.loadGroupDevices();
    }


    /**
     * 填充顶部通信信息
     *
     * @param preNodeTv 通信信息显示视图
     * @param info      节点信息
     */
    public final void bindPreNode(TextView preNodeTv, GroupNetDeviceInfo info) {
        // A preNodeCommMode of "1", "2" or "3" picks Wireless, RS485 or FE as the default label;
        // any other value apart from "0", null included, leaves it empty. The label's background
        // follows the node's comm state, not the mode.
        String status = info.getDeviceCommState();
        String type = info.getPreNodeCommMode();
        if (MODE_NO_COMM.equals(type)) {
            // 如果当前节点是无通信，则不显示顶部连接信息
            preNodeTv.setVisibility(View.GONE);
        } else {
            String rawName = "";
            if (MODE_COMM_ONE.equals(type)) {
                rawName = PORT_WIRELESS;
            } else if (MODE_COMM_TWO.equals(type)) {
                rawName = PORT_RS485;
            } else if ("3".equals(type)) {
                rawName = PORT_FE;
            }
            // 串口名称和设备状态都为空时，展示默认通信方式
            String chuanKouName = info.getChuanKouName();
            String equipStatus = info.getEquipStatus();
            // If either value is non-null, getPortName decides; with the Wireless default only
            // equipStatus affects the result.
            if (chuanKouName != null || equipStatus != null) {
                preNodeTv.setText(getPortName(chuanKouName, info.getDeviceName(), rawName, equipStatus));
            } else {
                preNodeTv.setText(rawName);
            }

            preNodeTv.setBackground(createNodeDrawable(status, false));
        }
    }

    /**
     * 根据通信接口ID判断逻辑，确定展示的接口名称
     */
    public final String getPortName(String chuanKouId, String deviceName, String defPortName, String equipStatus) {
        // Wireless labels come only from equipStatus, parsed as an int. Bit 0x2 gives RF_A and
        // wins over bit 0x4, which gives RF_B. With neither bit set, or a null or non-numeric
        // value, the label is empty.
        if (PORT_WIRELESS.equals(defPortName)) {
            int status;
            try {
                status = Integer.parseInt(equipStatus);
            } catch (NumberFormatException e) {
                return "";
            }
            if ((status & 0x2) != 0) {
                return PORT_RF_A;
            }
            if ((status & 0x4) != 0) {
                return PORT_RF_B;
            }
            return "";
        }
        // A null, empty or NONE interface id falls back on the device name. Names containing WIM
        // or iRELAY get FE, and all others get RS485.
        if (chuanKouId == null || PORT_NONE.equals(chuanKouId) || "".equals(chuanKouId)) {
            if (deviceName.contains(PORT_WIM) || deviceName.contains(PORT_IRELAY)) {
                return PORT_FE;
            } else {
                return PORT_RS485;
            }
        } else if (chuanKouId.contains("-")) {
            // Returns the second dash-separated segment, so "P-Q-R" gives "Q".
            return chuanKouId.split("-")[1];
        } else {
            // An id without a dash yields RS485, whatever the device name.
            return PORT_RS485;
        }
    }

    /**
     * 填充checkbox布尔值，
     *
     * @param rfaTv       RF_A端口通信信息
     * @param rfbTv       RF_B端口通信信息
     * @param info        节点信息
     * @param isExistRfb RF_B端口是否存在
     */
    public final void bindCheckBoxes(CheckedTextView rfaTv, CheckedTextView rfbTv, GroupNetDeviceInfo info, boolean isExistRfb) {
        // Each box is checked for "1", unchecked for "2" and made INVISIBLE, keeping its space,
        // for any other value. rfaTv is always evaluated; rfbTv is left untouched when isExistRfb
        // is false.
        String stRfA = info.getZigbee();
        rfaTv.setVisibility(View.VISIBLE);

        if ("1".equals(stRfA)) {
            rfaTv.setChecked(true);
        } else if ("2".equals(stRfA)) {
            rfaTv.setChecked(false);
        } else {
            // 如果是NULL 或其他值，隐藏图标
            rfaTv.setVisibility(View.INVISIBLE);
        }
        // 没RFB端口，则不加载
        if (!isExistRfb) {
            return;
        }
        rfbTv.setVisibility(View.VISIBLE);
        String stRfB = info.getSub1G();
        if ("1".equals(stRfB)) {
            rfbTv.setChecked(true);
        } else if ("2".equals(stRfB)) {
            rfbTv.setChecked(false);
        } else {
            // 如果是NULL 或其他值，隐藏图标
            rfbTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 绑定节点头部（背景边框 + 标签名称）
     *
     * @param roundedLayout 头部区域（用于绑定背景）
     * @param nameTv        节点标签名称 TextView
     * @param info          节点组网信息
     */
    public final void bindNodeHeader(View roundedLayout, TextView nameTv, GroupNetDeviceInfo info) {
        // Applies the same frame, name background and text that addLevel1Node sets on top nodes.
        String status = info.getDeviceCommState();

        // 设置带边框的圆角背景（用于通信状态指示）
        roundedLayout.setBackground(createBorderedDrawable(status));

        // 设置节点标签名称的背景（根据通信状态设置主色）
        nameTv.setBackground(createNodeDrawable(status, true));

        // 设置节点名称文本
        nameTv.setText(info.getDeviceName());
    }

    /**
     * 根据通信状态获取填充颜色（高透明度）
     *
     * @param commState 通信状态
     */
    public final int getFillColorStrong(String commState) {
        // Used for interface labels through createNodeDrawable, with the same state mapping as
        // getFillColor but the alpha_20 colours.
        int colorRes;
        if (MODE_NO_COMM.equals(commState)) {
            colorRes = R.color.color_topology_green_alpha_20;
        } else if (MODE_COMM_ONE.equals(commState)) {
            colorRes = R.color.color_topology_red_alpha_20;
        } else {
            colorRes = R.color.color_topology_gray_alpha_20;
        }
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    /**
     * 根据通信状态获取主色
     *
     * @param commState 通信状态
     */
    public final int getStateColor(String commState) {
        int colorRes;
        // Objects.toString turns null into "", because a switch on a null String would throw
        // NullPointerException; "" then falls to gray.
        switch (Objects.toString(commState, "")) {
            case MODE_NO_COMM:
                colorRes = R.color.color_topology_green;
                break;
            case MODE_COMM_ONE:
                colorRes = R.color.color_topology_red;
                break;
            default:
                colorRes = R.color.color_topology_gray;
                break;
        }
        return ContextCompat.getColor(requireContext(), colorRes);
    }
}
