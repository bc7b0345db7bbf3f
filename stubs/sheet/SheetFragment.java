package sheet;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Material's BottomSheetDialogFragment: a fragment shown as a sheet.
 */
public class SheetFragment extends Fragment {
}
