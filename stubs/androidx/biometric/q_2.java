package androidx.biometric;

/** Stand-in for AndroidX's mutable live data: keeps the value last set by q. */
public class q_2 {

    public Object value;

    public void q(Object value) {
        this.value = value;
    }
}
