package ui.thread

import lf.e0_2
import lf.f1_2

/**
 * Base type of the handler-backed dispatcher created in [HandlerFactory].
 */
public abstract class FrameDispatcher : f1_2(), e0_2
