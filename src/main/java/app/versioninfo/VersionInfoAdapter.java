/*
 * Shows version information as a two-level expandable list. getItemType sends GroupItem nodes to
 * ExpandableVersionProvider and LeafItem nodes to VersionItemProvider. Both providers build a new
 * VersionInfo from the node's key and value and bind it as the versionInfo data-binding variable
 * of one shared layout. Group values pass through Kits.getAppVersionName before display, while
 * leaf values are shown as they are. Tapping a group expands it while collapsing the others.
 */
package app.versioninfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import bindingids.BR;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.adapter.BaseBindingAdapter;

import com.chad.library.adapter.base.BaseNodeAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.common.tree.GroupItem;
import app.common.tree.LeafItem;

import java.util.List;
import java.util.Optional;

/**
 * 版本信息列表适配器, 可展开/折叠
 */
public class VersionInfoAdapter extends BaseNodeAdapter {
    /**
     * These type values match the VIEW_TYPE of the two providers registered in the constructor.
     */
    public static final int TYPE_EXPANDABLE = 1;
    public static final int TYPE_ITEM = 2;

    public VersionInfoAdapter() {
        addNodeProvider(new ExpandableVersionProvider());
        addNodeProvider(new VersionItemProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if(node instanceof GroupItem){
            return TYPE_EXPANDABLE;
        }else if(node instanceof LeafItem) {
            return TYPE_ITEM;
        }else{
            // Any other node type gets -1, which no registered provider declares.
            return -1;
        }
    }

    /**
     * Provider for GroupItem rows; it binds the group key and converted version value and toggles
     * expansion on click.
     */
    public static class ExpandableVersionProvider extends BaseBindingAdapter {
        public static final int VIEW_TYPE = 1;

        public ExpandableVersionProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return VIEW_TYPE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_verison_info_item;
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            super.onClick(helper, view, data, position);
            // getAdapter is null while the provider is not attached; in that case only the icon
            // changes.
            if(getAdapter() != null) {
                getAdapter().expandAndCollapseOther(position, true, true, true);
            }
            // isExpanded is read after the toggle, so the icon reflects the new state: expanded
            // shows profile_unexpanded, collapsed shows profile_expand.
            GroupItem firstNode = (GroupItem) data;
            // Group节点 更改项目展开状态图标
            helper.setImageResource(
                    R.id.img_expand,
                    firstNode.isExpanded() ? R.drawable.profile_unexpanded : R.drawable.profile_expand
            );
        }

        /**
         * 根据sigValue值，获取app显示版本号
         * @param versionInfo 版本信息
         * @return 版本信息
         */
        public final VersionInfo withAppVersion(VersionInfo versionInfo) {
            // Mutates and returns the same instance, replacing the raw sigValue with the display
            // name from Kits.getAppVersionName.
            versionInfo.setSigValue(Kits.getAppVersionName(versionInfo.getSigValue()));
            return versionInfo;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
            final GroupItem gresultsNodeItem = (GroupItem)data;
            List<BaseNode> childList = gresultsNodeItem.getChildNode();
            // 隐藏expand图标
            helper.setGone(R.id.img_expand, childList == null || childList.size() <= 0);
            // Group节点设置项目展开状态图标
            helper.setImageResource(
                    R.id.img_expand,
                    gresultsNodeItem.isExpanded() ? R.drawable.profile_unexpanded : R.drawable.profile_expand
            );
            ImageView expandImg = helper.findView(R.id.img_expand);
            if (Kits.getIsHsMetaData()) {
                expandImg.setVisibility(View.GONE);
            } else {
                expandImg.setVisibility(View.VISIBLE);
            }

            VersionInfo versionInfo = new VersionInfo();
            versionInfo.setVersionTitle(gresultsNodeItem.getKey());
            versionInfo.setSigValue(gresultsNodeItem.getValue());

            // The holder is cast to BaseDataBindingHolder; a null binding skips the bind, and map
            // is used only for its side effect.
            Optional.ofNullable(((BaseDataBindingHolder<?>) helper).getDataBinding())
                    .map(binding -> {
                        // executePendingBindings applies the variable at once instead of waiting
                        // for the next frame.
                        binding.setVariable(BR.versionInfo, withAppVersion(versionInfo));
                        binding.executePendingBindings();
                        return true;
                    });
        }
    }

    /**
     * 第二层结果
     */
    public static class VersionItemProvider extends BaseBindingAdapter{
        public static final int VIEW_TYPE = 2;

        public VersionItemProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return VIEW_TYPE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_verison_info_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
            // Leaf values go to the binding unconverted, unlike group values, which pass through
            // withAppVersion.
            final LeafItem leafItem = (LeafItem)data;
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.setVersionTitle(leafItem.getKey());
            versionInfo.setSigValue(leafItem.getValue());

            Optional.ofNullable(((BaseDataBindingHolder<?>) helper).getDataBinding())
                    .map(binding -> {
                        binding.setVariable(BR.versionInfo, versionInfo);
                        binding.executePendingBindings();
                        return true;
                    });
        }
    }
}
