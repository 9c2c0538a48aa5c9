package app.viewmodel;

/**
 * Maps a Throwable through OpenSiteViewModel.successResponse. The int constructor argument is
 * ignored.
 */
public final class ErrorMapper implements kj.o_2 {
    public ErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return OpenSiteViewModel.defaultPermissionResponse((Throwable) obj);
    }

    public ErrorMapper(int i) {
    }
}
