package d.c;

/** Stand-in for the reactive library's Action1 under its shrunk name. */
public interface b_2<T> {
    void call(T t);
}
