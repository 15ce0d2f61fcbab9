package dallelin.terraqueous.api.cloud;

/**
 * Marks a block as made of cloud: CloudAPI.isCloud is true for its states.
 */
public interface ICloud
{
}
