package app.configuration.opensite;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * ArrayAdapter of display strings that also holds a reference to its owning fragment.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {
    public final AbsParamsConfigFragment fragment;

    public SpinnerAdapter(AbsParamsConfigFragment absParamsConfigFragment, Context context, int i, int i2, List<String> list) {
        super(context, i, i2, list);
        this.fragment = absParamsConfigFragment;
    }
}
