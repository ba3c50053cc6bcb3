/*
 * Holds up to 8192 bytes in data, readable from pos up to limit, as one node of a circular doubly
 * linked list. Segments can share one array: the shared flag marks bytes that another segment may
 * still read, and only an owner may have bytes appended. split, writeTo and compact move bytes
 * between neighbouring nodes and pass freed segments to SegmentPool.
 */
package defaultpackage;

public final class BufferSegment {
  public final byte[] data;
  public int pos;
  public int limit;
  public boolean shared;
  public boolean owner = true;
  public BufferSegment next;
  public BufferSegment prev;

  public BufferSegment(){
    this.data = new byte[8192];
  }
  public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner){
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owner = owner;
  }
  
  public final BufferSegment push(BufferSegment segment){
    segment.prev = this;
    segment.next = this.next;
    this.next.prev = segment;
    this.next = segment;
    return segment;
  }
  public final BufferSegment pop(){
    // Gives the successor, or null when this node was alone in the ring.
    BufferSegment result = next != this? next: null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  public final BufferSegment split(int byteCount){
    int segmentCount = limit - pos;
    if(byteCount <= 0 || byteCount > segmentCount) throw new IllegalArgumentException();
    BufferSegment prefix;
    // Prefixes of 1024 bytes or more share the array instead of copying it; for example, 2000
    // bytes are shared and 500 bytes are copied into a pooled segment.
    if(byteCount >= 1024){
      prefix = share();
    }else{
      prefix = SegmentPool.take();
      System.arraycopy(data, pos, prefix.data, 0, byteCount);
    }
    prefix.limit = prefix.pos + byteCount;
    pos += byteCount;
    // Inserting the prefix before this node keeps it ahead of the remaining bytes in list order.
    prev.push(prefix);
    return prefix;
  }

  public final BufferSegment share(){
    shared = true;
    return new BufferSegment(data, pos, limit, true, false);
  }

  public final void writeTo(BufferSegment sink, int byteCount){
    if (!sink.owner) throw new IllegalArgumentException();
    if (sink.limit + byteCount > 8192) {
      if (sink.shared) throw new IllegalArgumentException();
      // We can't fit byteCount bytes at the sink's current position. Shift sink first.
      if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException();
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }

  public final void compact(){
    if(prev == this) throw new IllegalStateException();
    if(!prev.owner) return;
    int byteCount = limit - pos;
    // prev's consumed prefix counts as free space only when prev is unshared, because only then
    // may writeTo shift its bytes down to index 0.
    int availableByteCount = 8192 - prev.limit + (!prev.shared? prev.pos: 0);
    if(byteCount > availableByteCount) return;
    writeTo(prev, byteCount);
    pop();
    SegmentPool.recycle(this);
  }
}
