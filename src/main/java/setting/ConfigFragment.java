package setting;

import androidx.fragment.app.t_2;

/**
 * The config settings page.
 */
public final class ConfigFragment extends t_2 {
}
