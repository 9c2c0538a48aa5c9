package app.viewmodel;

import java.util.List;

/**
 * Passes the list to ElabelBinViewModel.emitListUnchecked. The int constructor argument is
 * ignored.
 */
public final class ListMapper implements kj.o_2 {
    public ListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ElabelBinViewModel.emitListUnchecked((List) obj);
    }

    public ListMapper(int i) {
    }
}
