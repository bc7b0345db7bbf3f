package androidx.biometric;

import androidx.lifecycle.MutableLiveData;

/** Stand-in for AndroidX Biometric's prompt fragment: viewModel holds the help message. */
public class BiometricFragment {

    public final BiometricViewModel viewModel = new BiometricViewModel();

    public static final class BiometricViewModel {

        public MutableLiveData helpMessage;
    }
}
