/*
 * Splits an iterable into a fixed number of lists. Each list is filled in turn up to a size cap.
 */
package me.lorrotix.deathanalyzer.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

final public class Collections {

    private Collections() {
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }

    public static <T> List<List<T>> partition(Iterable<T> source, int partitions, int maxPartitionSize) {
        List<List<T>> result = new ArrayList<>(partitions);
        IntStream.range(0, partitions).mapToObj(ArrayList<T>::new).forEach(result::add);

        Iterator<T> iterator = source.iterator();
        int current = 0;
        // For example, 5 items with 2 partitions and a cap of 2 give [[a,b],[c,d]]. Item e is
        // never read, because current reaches 2 and the loop stops. Fewer items leave later lists
        // empty.
        while (iterator.hasNext() && current <= result.size() - 1) {
            result.get(current).add(iterator.next());
            if (result.get(current).size() == maxPartitionSize) {
                current++;
            }
        }

        return result;
    }

}
