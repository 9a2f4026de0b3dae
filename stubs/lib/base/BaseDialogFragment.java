// Stand-in for the base dialog fragment of the app's UI library.
package base;

import androidx.fragment.app.l_2;

public class BaseDialogFragment extends l_2 {
}
