package app.logexport;

/**
 * app日志/导出的记录文件 Observable
 *
 */
public final class ExportZipLogSource implements gj.l0_2{
    public ExportZipLogSource() {
        super();
    }

    @Override
    public final void a(gj.k0_2 emitter){
        // Checked exceptions from exportZipLog leave exportZipLogSafely unwrapped.
        LogExportViewModel.exportZipLogSafely(emitter);
    }

    public ExportZipLogSource(int i) {
        super();
    }
}
