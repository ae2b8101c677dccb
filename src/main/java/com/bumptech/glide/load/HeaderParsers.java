/*
 * Finds an image's orientation or type by offering one source to a list of header parsers until
 * one of them answers. Each public entry point wraps its source in a per-parser callback
 * (OrientationReader or TypeReader). The callback reads once and then returns the source to the
 * point it started from, so that every parser sees the same first bytes. The two internal loops
 * walk the list in order and stop at the first real answer. Checked exceptions raised inside a
 * callback leave through rethrow unchanged.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Static helpers that ask each header parser in turn for the orientation or image type of one
 * source: a file descriptor, a stream or a buffer.
 */
public final class HeaderParsers {
	
	/**
	 * Each parser reads through its own new buffered stream over the descriptor. That stream is
	 * released and pfdRewinder.rewindAndGet() is called again after every attempt, whether it returned or
	 * threw.
	 */
	public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder pfdRewinder, final ArrayPool byteArrayPool) {
        return getOrientationInternal(parsers, new OrientationReader() {
        	
            @Override
            public int getOrientation(ImageHeaderParser parser) {
                try {
                    // is starts as null so that the finally block skips release() when opening the
                    // descriptor or building the stream threw before any stream existed.
                    RecyclableBufferedInputStream is = null;
                    try {
                        is = new RecyclableBufferedInputStream(
                        		new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                        // The pool is handed to the parser as well, so it can borrow scratch
                        // arrays from the same source as the buffered stream.
                        return parser.getOrientation(is, byteArrayPool);
                    } finally {
                        if (is != null) {
                            is.release();
                        }
                        pfdRewinder.rewindAndGet();
                    }
                } catch (Throwable e) {
                    // Checked exceptions from the parser leave this callback with their type
                    // unchanged.
                    throw rethrow(e);
                }
            }
        });
    }
	
	
	/**
	 * Unlike the descriptor variant, one stream is shared by all parsers, and the single mark set
	 * below is where every reset() returns.
	 */
	public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) {
        // A null stream gives -1 without asking any parser.
        if (is == null) {
          return -1;
        }

        // Every parser must start at the same byte, which needs mark and reset. Streams without
        // mark support are wrapped first.
        if (!is.markSupported()) {
          is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Parsers may read up to 5 MiB (5 * 1024 * 1024 = 5,242,880 bytes) past the mark. Reading
        // further lets reset() fail for the next parser.
        is.mark(5 * 1024 * 1024);
        // is may have been reassigned to the wrapper above, so the anonymous class needs this
        // effectively final copy.
        final InputStream finalIs = is;
        return getOrientationInternal(parsers, new OrientationReader() {
          @Override
          public int getOrientation(ImageHeaderParser parser) {
            try {
              try {
                return parser.getOrientation(finalIs, byteArrayPool);
              } finally {
                // Resetting in finally returns the stream to the mark even when this parser
                // throws, for the next parser and for the caller.
                finalIs.reset();
              }
            } catch (Throwable e) {
              throw rethrow(e);
            }
          }
        });
    }
	

    /**
     * Every parser gets the same buffer object, and a null buffer gives -1 without asking any
     * parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) {
        if (byteBuffer == null) {
          return -1;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
          @Override
          public int getOrientation(ImageHeaderParser parser) {
        	  try {
        		  try {
        			  return parser.getOrientation(byteBuffer, byteArrayPool);
        		  } finally {
        			  // Rewinding lets the next parser read the buffer from its start.
        			  ByteBufferUtil.rewind(byteBuffer);
        		  }
        	  } catch (Throwable e) {
        		  throw rethrow(e);
        	  }
          }
        });
    }
	

    /**
     * Parsers are tried in list order and the first result other than -1 wins, so later parsers
     * are never asked. An empty list, or every parser answering -1, gives -1. An exception from a
     * parser ends the loop and reaches the caller.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader callback) {
        // The size is read once and elements are taken by index, so no iterator is created per
        // lookup.
        for (int i = 0, size = parsers.size(); i < size; i++) {
        	final ImageHeaderParser parser = parsers.get(i);
        	final int result = callback.getOrientation(parser);
        	// For example, answers of -1 then 6 give 6 after two calls, and answers of 3 then 6
        	// give 3 after one call.
        	if (result != -1) {
                return result;
              }
        }
        return -1;
    }


    /**
     * One parser's orientation, with -1 meaning no answer.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser);
      }
    
    /// *********************** Image Type ********************** ///
    
    public static ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder pfdRewinder, final ArrayPool byteArrayPool) {
    	// Same per-parser open, release and rewindAndGet steps as the descriptor orientation
    	// variant, but parser.getType takes only the stream and not the pool.
    	return getTypeInternal(parsers, new TypeReader() {

			@Override
			public ImageType getType(ImageHeaderParser parser) {
				try {
			        RecyclableBufferedInputStream is = null;
			        try {
			            is = new RecyclableBufferedInputStream(new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
			            return parser.getType(is);
			        } finally {
			        	if (is != null) {
			                is.release();
			            }
			            pfdRewinder.rewindAndGet();
			        }
				} catch (Throwable e) {
					throw rethrow(e);
				}
			}
		});
    }


	/**
	 * Mirrors the stream orientation variant, with UNKNOWN in place of -1 for a null stream.
	 */
	public static ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) {
		if (is == null) {
			return ImageType.UNKNOWN;
		}
		
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}
		
		// Same 5 MiB read limit as for orientation; a parser that reads past it can make the
		// reset() that follows fail.
		is.mark(5 * 1024 * 1024);
		final InputStream finalIs = is;
		return getTypeInternal(parsers, new TypeReader() {
			@Override
        	public ImageType getType(ImageHeaderParser parser) {
				try {
					try {
						return parser.getType(finalIs);
					} finally {
						finalIs.reset();
					}
				} catch (Throwable e) {
					throw rethrow(e);
				}
			}
		});
	}
	
	/**
	 * Takes no pool, because parser.getType(ByteBuffer) takes none.
	 */
	public static ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) {
		if (byteBuffer == null) {
			return ImageType.UNKNOWN;
		}
		return getTypeInternal(parsers, new TypeReader() {

			@Override
			public ImageType getType(ImageHeaderParser parser) {
				try {
					try {
						return parser.getType(byteBuffer);
					} finally {
						ByteBufferUtil.rewind(byteBuffer);
					}
				} catch (Throwable e) {
					throw rethrow(e);
				}
			}
		});
	}


	/**
	 * Same loop as getOrientationInternal, with UNKNOWN as the "no answer" value.
	 */
	public static ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader callback) {
		for (int i = 0, size = parsers.size(); i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			final ImageType type = callback.getType(parser);
			// Enum constants are single instances, so != compares them correctly here.
			if (type != ImageType.UNKNOWN) {
				return type;
			}

		}
		return ImageType.UNKNOWN;
	}


	/**
	 * Returning UNKNOWN counts as no answer and makes getTypeInternal move on to the next parser.
	 */
	public interface TypeReader {
		ImageType getType(ImageHeaderParser parser);
	}

	// Passes checked exceptions from the parsers through callbacks that do not declare them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased and checks nothing, so the original throwable is thrown as is. The
		// return type only lets callers write "throw rethrow(e)".
		throw (T) thrown;
	}
    
    
}
