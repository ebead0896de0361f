/*
 * Dialog that shows a permission prompt and passes the user's two choices to a listener set by the
 * host. Tapping the permission container calls askForPermission and the positive button calls
 * later; both taps do nothing until setListener has been called.
 */
package app.velroto.avg.com.securedsearch.permissions;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velroto.avg.com.securedsearch.R;

public class PermissionFragment extends DialogFragment {

    public interface EnablePermissionViewListener {
        void askForPermission();

        void later();
    }

    private EnablePermissionViewListener listener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the container as parent; both view IDs looked up below must exist in this
        // layout, or findViewById returns null.
        View view = inflater.inflate(R.layout.permission_list_dialog, container);
        view.findViewById(R.id.permissionViewContainer).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.askForPermission();
                    }
                }
            }
        );

        view.findViewById(R.id.buttonPositive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.later();
                    }
                }
            }
        );
        return view;
    }

    /**
     * Can be called before or after the view exists, because the click handlers read the field at
     * tap time instead of capturing it.
     */
    public void setListener(EnablePermissionViewListener listener) {
        this.listener = listener;
    }
}
