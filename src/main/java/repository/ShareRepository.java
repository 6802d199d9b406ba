package repository;

/**
 * Source of the content a ShareController shares.
 */
public interface ShareRepository {
}
