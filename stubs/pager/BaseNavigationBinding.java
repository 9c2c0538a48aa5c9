// Stand-in: an obfuscated name of AndroidX's PagerAdapter; the app's pager adapters pass into it
// (DPViewPager.setPagerAdapter).
package pager;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BaseNavigationBinding extends PagerAdapter {
}
