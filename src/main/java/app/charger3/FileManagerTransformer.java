package app.charger3;

public final class FileManagerTransformer implements gj.o0_2 {
    public FileManagerTransformer() {}

    @Override
    public final gj.n0_2 a(gj.i0_2 observable) {
        // Hands the observable straight to LiveBinFileManagerService.transformFileObservable.
        return LiveBinFileManagerService.transformFileObservable(observable);
    }

    // 参数未使用
    public FileManagerTransformer(int i) {}
}
