package text;

/** Stand-in for the to-string helper: "Name{value, value}" from a chain of value holders ending at tail. */
public final class DescriptionBuilder {

    private final String name;

    private final ValueHolder head = new ValueHolder();

    public ValueHolder tail = head;

    public DescriptionBuilder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) text.append(holder.value).append(holder.next == null ? "" : ", ");
        return text.append('}').toString();
    }
}
