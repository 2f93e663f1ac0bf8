package d;

/** Stand-in for the reactive library's Scheduler: runs a task somewhere. */
public abstract class f {

    static final f IMMEDIATE = new f() {
        @Override
        public void schedule(Runnable task) {
            task.run();
        }
    };

    public abstract void schedule(Runnable task);
}
