package ui.thread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base type of the handler-backed dispatcher created in [HandlerFactory].
 */
@OptIn(InternalCoroutinesApi::class)
public abstract class FrameDispatcher : MainCoroutineDispatcher(), Delay
