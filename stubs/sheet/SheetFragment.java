package sheet;

import androidx.fragment.app.t_2;

/**
 * Stand-in for Material's BottomSheetDialogFragment: a fragment shown as a sheet.
 */
public class SheetFragment extends t_2 {
}
