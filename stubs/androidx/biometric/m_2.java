package androidx.biometric;

/** Stand-in for AndroidX Biometric's prompt fragment: j0 is its view model, whose e holds the help message. */
public class m_2 {

    public final Model j0 = new Model();

    public static final class Model {

        public q_2 e;
    }
}
