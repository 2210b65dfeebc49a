package pools;

/** A pool of reusable items holding at most capacity of them. */
public class ItemPool {
    public final int capacity;

    public ItemPool(int capacity) {
        this.capacity = capacity;
    }
}
