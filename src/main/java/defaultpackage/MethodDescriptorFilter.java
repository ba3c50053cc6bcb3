package defaultpackage;

import java.beans.MethodDescriptor;

/**
 * Filters method descriptors by custom rules.
 */
public interface MethodDescriptorFilter {

	/**
	 * Implementations decide which of the given descriptors are returned.
	 */
	MethodDescriptor[] filterMethods(MethodDescriptor[] methods);
}
