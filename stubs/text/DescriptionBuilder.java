package text;

import androidx.fragment.app.B_2;

/** Stand-in for the to-string helper: "Name{value, value}" from a chain of value holders ending at tail. */
public final class DescriptionBuilder {

    private final String name;

    private final B_2 head = new B_2(0, false);

    public B_2 tail = head;

    public DescriptionBuilder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (B_2 holder = head.c; holder != null; holder = holder.c) text.append(holder.b).append(holder.c == null ? "" : ", ");
        return text.append('}').toString();
    }
}
