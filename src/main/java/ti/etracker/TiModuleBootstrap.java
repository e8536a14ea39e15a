package ti.etracker;

import org.appcelerator.kroll.KrollExternalModule;

// Hands module startup over to the native bootstrap code.
public class TiModuleBootstrap implements KrollExternalModule {
    /**
     * Implemented natively; bootstrap only forwards to it.
     */
    private native void nativeBootstrap();

    @Override
    public void bootstrap() {
        nativeBootstrap();
    }

}
