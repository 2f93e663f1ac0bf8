package base.load;

/** Stand-in for the outside image/data loader that the favorite tab creates; nothing of it is called. */
public class Loader {
}
