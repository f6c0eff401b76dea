/*
 * Marks a Task2 as value-producing without adding any members.
 */
package app.async

interface ValueTask<T> : Task2<T>
