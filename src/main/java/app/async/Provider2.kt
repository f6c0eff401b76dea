package app.async

/**
 * Callable both as a function from P to T and as a task.
 */
interface Provider2<P, T> : (P) -> T, ValueTask<T> {
    fun getSource(): Supplier<P, T>

    /**
     * A function from P to T that also implements Task2 and Function.
     */
    interface Supplier<P, T> : (P) -> T, Task2<T>, Function<T>
}
