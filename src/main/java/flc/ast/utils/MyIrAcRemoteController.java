/*
 * Builds an AC controller from either a server index or a saved remote, handing open the one it
 * has and null for the other, and returns null when open reports failure.
 */
package flc.ast.utils;

import com.valtaza.ixvadex.lib.base.IrAcRemoteController;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

/**
 * The app's air conditioner controller: the library's IrAcRemoteController under the app's names.
 */
public class MyIrAcRemoteController extends IrAcRemoteController {

    /**
     * Adds nothing to the library's listener; the tests cast lambdas to it.
     */
    public interface AcStatusListener extends IrAcRemoteController.Listener {
    }

    public static MyIrAcRemoteController create(IxvaDexIndex index) {
        MyIrAcRemoteController controller = new MyIrAcRemoteController();
        return controller.open(index, null) ? controller : null;
    }

    public static MyIrAcRemoteController create(IxvaDex remote) {
        MyIrAcRemoteController controller = new MyIrAcRemoteController();
        return controller.open(null, remote) ? controller : null;
    }
}
