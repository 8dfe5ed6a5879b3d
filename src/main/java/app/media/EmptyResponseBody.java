package app.media;

import app.player.ResponseBody;

/**
 * A response body subclass that adds no fields or behaviour of its own.
 */
public final class EmptyResponseBody extends ResponseBody {
}
