package defaultpackage;

import android.support.annotation.NonNull;

import java.security.MessageDigest;

/** A simple key that wraps an arbitrary object and uses it in {@code equals} and {@code hashCode}. */
//一个简单的键包装了一个任意的对象并在{@code equals}和{@code hashCode}中使用它。
//用来对相应的对象进行缓存区分的标识
public final class ObjectKey implements xa {
  //被包装的对象
  public final Object object;

  public ObjectKey(@NonNull Object object) {
    bj.a(object);
    this.object = object;
  }

  @Override
  public void a(@NonNull MessageDigest messageDigest) {
    // The digest uses toString bytes encoded with xa.a, while equals uses object.equals. Unequal
    // objects with the same toString therefore produce the same digest.
    messageDigest.update((object.toString().getBytes(xa.a)));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
            "object=" + object +
            '}';
  }
}
