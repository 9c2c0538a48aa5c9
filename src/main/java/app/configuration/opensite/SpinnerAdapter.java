/*
 * String ArrayAdapter used by the network type spinner; it shows the passed labels in list order
 * and holds a reference to the fragment that created it.
 */
package app.configuration.opensite;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {
    public final AbsParamsConfigFragment fragment;

    public SpinnerAdapter(AbsParamsConfigFragment absParamsConfigFragment, Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.fragment = absParamsConfigFragment;
    }
}
