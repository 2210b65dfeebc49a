package params;

/** The validate-params class (app.params.ValidateParams) under the name TaskRunner reads. */
public class ValidateParams extends app.params.ValidateParams {
}
